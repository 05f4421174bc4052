/*
 * Holds typed references to the six child views of the display_check_action_card layout, under a
 * ConstraintLayout root. inflate builds the layout without attaching it, adds it to the parent
 * when asked, and passes it to bind. bind looks up each child by id in a fixed order. It then
 * either builds the holder or throws an exception naming the first id it could not find. Callers
 * reach the children through the public fields and the container through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.applovin.sdk.R;
import com.google.android.material.button.MaterialButton;

import app.view.RootHolder;
import app.view.ViewUtils;

public final class DisplayCheckActionCardBinding implements RootHolder {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView actionText;

  /**
   * Private, so instances come only from bind, which has already checked that every view argument
   * is non-null.
   */
  private DisplayCheckActionCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull MaterialButton primaryButton, @NonNull MaterialButton secondaryButton,
      @NonNull TextView titleText, @NonNull TextView messageText,
      @NonNull TextView actionText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.titleText = titleText;
    this.messageText = messageText;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DisplayCheckActionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which is
    // what bind must receive; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.display_check_action_card, parent, false);
    // When attachToParent is true, parent has to be non-null despite its Nullable mark, since
    // addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisplayCheckActionCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id is reassigned before each lookup so that on a break it still holds the id just searched
      // for. For example, if card_primary_button is absent, the image lookup succeeded, and id
      // equals card_primary_button when control reaches the throw.
      id = R.id.image;
      ImageView imageView = ViewUtils.findDescendantView(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.card_primary_button;
      MaterialButton primaryButton = ViewUtils.findDescendantView(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.card_secondary_button;
      MaterialButton secondaryButton = ViewUtils.findDescendantView(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.card_title_text;
      TextView titleText = ViewUtils.findDescendantView(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.card_message_text;
      TextView messageText = ViewUtils.findDescendantView(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.card_action_text;
      TextView actionText = ViewUtils.findDescendantView(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view. The cast requires the root passed to bind
      // to be a ConstraintLayout, otherwise it throws ClassCastException.
      return new DisplayCheckActionCardBinding((ConstraintLayout) rootView, imageView, primaryButton,
          secondaryButton, titleText, messageText, actionText);
    }
    // Converts the numeric id into its package:type/entry resource name, so the message identifies
    // the missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
