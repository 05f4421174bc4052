/*
 * Binds the eight children of one inflated card layout to typed fields, with the root kept private
 * behind getRoot. inflate builds the layout and passes its root to bind. bind searches for each
 * child by ID in field order and returns a binding only when all are found; otherwise it throws,
 * naming the first one missing. All fields are final, so a binding keeps the same views for its
 * lifetime.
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

public final class ImageTextCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final Space spacerStart;

  @NonNull
  public final ImageView rightImage;

  /**
   * Typed as plain View, so any view class carrying the middle_divider ID satisfies the lookup.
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

  private ImageTextCardBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView leftImage,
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
  public static ImageTextCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent without attaching, so it gets parent-based layout
    // params; addView then attaches it only on request, and parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.wifi_start_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageTextCardBinding bind(@NonNull View rootView) {
    // The first required child that is not found is reported by its resource name.
    int id;
    // Field names and IDs differ: leftImage comes from leading_image, rightImage from image,
    // spacerStart from top_spacer, spacerEnd from bottom_spacer and actionButton from start.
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

      // The cast assumes the layout's root is a ConstraintLayout; another root type throws
      // ClassCastException here.
      return new ImageTextCardBinding((ConstraintLayout) rootView, leftImage, spacerStart,
          rightImage, divider, actionButton, primaryText, secondaryText, spacerEnd);
    }
    // id still holds the ID whose lookup broke out, for example secondary_text when all earlier
    // views were found, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
