/*
 * Wraps the card_item layout so callers get typed references to ten of its child views instead of
 * looking each one up themselves. There are two ways in: inflate builds a new root and hands it to
 * bind, or a caller passes an existing root straight to bind. bind resolves every ID in a fixed
 * order and fails on the first one it cannot find. Once built, the object only hands back what
 * bind found and makes no further lookups.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.applovin.sdk.R;
import com.google.android.material.button.MaterialButton;

public final class CardBinding implements ViewBinding {
  /**
   * Private and returned only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the child with ID leading_image.
   */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final Space spacerTop;

  @NonNull
  public final ImageView image;

  @NonNull
  public final View divider;

  /**
   * Holds the button with ID card_action_button; startButton below holds the one with ID start.
   */
  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton startButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final Space bottomSpacer;

  private CardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull Space spacerTop, @NonNull ImageView image, @NonNull View divider,
      @NonNull MaterialButton primaryButton, @NonNull MaterialButton startButton,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView bodyText,
      @NonNull Space bottomSpacer) {
    this.rootView = rootView;
    this.icon = icon;
    this.spacerTop = spacerTop;
    this.image = image;
    this.divider = divider;
    this.primaryButton = primaryButton;
    this.startButton = startButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.bodyText = bodyText;
    this.bottomSpacer = bottomSpacer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent while not attaching lets it supply layout params for the root. The call
    // then returns the inflated root rather than the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.card_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before its lookup, so a break leaves id naming the first view not
    // found, and later IDs go unchecked. For example, if top_spacer is absent, leading_image
    // resolves, id stays at R.id.top_spacer and the search stops there.
    missingId: {
      id = R.id.leading_image;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.top_spacer;
      Space spacerTop = ViewBindings.findChildViewById(rootView, id);
      if (spacerTop == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.middle_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.card_action_button;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.start;
      MaterialButton startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.primary_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.secondary_text;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.bottom_spacer;
      Space bottomSpacer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpacer == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed, so a root that has every child but is not a
      // ConstraintLayout throws ClassCastException rather than the missing-view error.
      return new CardBinding((ConstraintLayout) rootView, icon, spacerTop, image, divider,
          primaryButton, startButton, titleText, subtitleText, bodyText, bottomSpacer);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
