/*
 * Binds the eight children of one inflated row layout to typed fields. It looks up the same IDs,
 * in the same order and into the same field types as ImageTextCardBinding, but inflate uses a
 * different layout resource. bind returns a fully populated binding or throws, naming the first
 * child it could not find; inflate only builds the view and delegates to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.applovin.sdk.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageTextRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final Space spacerStart;

  @NonNull
  public final ImageView rightImage;

  /**
   * Declared as plain View, so the lookup accepts whatever view type carries middle_divider.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final Space spacerEnd;

  /**
   * Reached only from bind after every lookup has returned non-null, so callers can use all fields
   * without null checks.
   */
  private ImageTextRowBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView leftImage,
      @NonNull Space spacerStart, @NonNull ImageView rightImage, @NonNull View divider,
      @NonNull MaterialButton actionButton, @NonNull TextView primaryText,
      @NonNull TextView secondaryText, @NonNull Space spacerEnd) {
    this.rootLayout = rootLayout;
    this.leftImage = leftImage;
    this.spacerStart = spacerStart;
    this.rightImage = rightImage;
    this.divider = divider;
    this.actionButton = actionButton;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.spacerEnd = spacerEnd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ImageTextRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflate returns the inflated root rather than parent while still giving
    // it parent's layout params; the explicit addView needs parent non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.data_breach_start_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageTextRowBinding bind(@NonNull View rootView) {
    // The first required child that is not found is reported by its resource name.
    int id;
    // The order of the lookups decides which ID is reported: with both leading_image and image
    // missing, only leading_image appears in the exception, because the first break skips the
    // rest.
    missingId: {
      id = R.id.leading_image;
      ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.top_spacer;
      Space spacerStart = ViewBindings.findChildViewById(rootView, id);
      if (spacerStart == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = R.id.middle_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // actionButton is found under the start ID, just as leftImage and rightImage come from
      // leading_image and image.
      id = R.id.start;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.primary_text;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.secondary_text;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.bottom_spacer;
      Space spacerEnd = ViewBindings.findChildViewById(rootView, id);
      if (spacerEnd == null) {
        break missingId;
      }

      // Throws ClassCastException instead of the missing-view error when the root is not a
      // ConstraintLayout.
      return new ImageTextRowBinding((ConstraintLayout) rootView, leftImage, spacerStart, rightImage,
          divider, actionButton, primaryText, secondaryText, spacerEnd);
    }
    // Only reached by a break; getResourceName turns the failing id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
