/*
 * Binds the offer row layout: a ConstraintLayout root holding two relative containers, an action
 * row with a Material button, four images, a nested content layout, eleven text views and a
 * footer. inflate turns the layout into a view tree and passes its root to bind, which fetches 21
 * required children one id at a time and throws on the first absent one. The private constructor
 * receives the children only when every lookup succeeds, so every public field is non-null once a
 * binding exists.
 */
package app.ui.binding;

import app.care.master.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public final class ItemLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which is how the ViewBinding contract is met.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout topContainer;

  @NonNull
  public final RelativeLayout bottomContainer;

  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final ImageView iconImage;

  /**
   * A nested ConstraintLayout found by id among the root's descendants; it is distinct from
   * rootView.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView detailText;

  /**
   * footerLayout and footerLabel are each looked up from the root, not from one another, so
   * binding only needs the label to be somewhere under the root.
   */
  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final TextView footerLabel;

  private ItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout topContainer, @NonNull RelativeLayout bottomContainer,
      @NonNull LinearLayout actionsLayout, @NonNull MaterialButton actionButton,
      @NonNull ImageView iconImage, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView badgeImage, @NonNull ImageView arrowImage, @NonNull ImageView closeImage,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView priceText,
      @NonNull TextView dateText, @NonNull TextView ratingText, @NonNull TextView countText,
      @NonNull TextView labelText, @NonNull TextView statusText, @NonNull TextView captionText,
      @NonNull TextView detailText, @NonNull RelativeLayout footerLayout,
      @NonNull TextView footerLabel) {
    this.rootView = rootView;
    this.topContainer = topContainer;
    this.bottomContainer = bottomContainer;
    this.actionsLayout = actionsLayout;
    this.actionButton = actionButton;
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.badgeImage = badgeImage;
    this.arrowImage = arrowImage;
    this.closeImage = closeImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.dateText = dateText;
    this.ratingText = ratingText;
    this.countText = countText;
    this.labelText = labelText;
    this.statusText = statusText;
    this.captionText = captionText;
    this.detailText = detailText;
    this.footerLayout = footerLayout;
    this.footerLabel = footerLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root, the same object bind received, so adding it to a parent or removing
    // it affects the whole row.
    return rootView;
  }

  @NonNull
  public static ItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that inflate returns the row's own root, which bind needs,
    // rather than the parent; the parent still supplies layout params. Passing attachToParent true
    // with a null parent makes parent.addView throw NullPointerException.
    View root = inflater.inflate(R.layout.offer_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in a fixed sequence from top_container to offer_footer_label_text, and only
      // the first absent id is reported. If both offer_icon_image and offer_price_text were
      // missing, the message would name offer_icon_image, and the price text would only be
      // reported on a later attempt after that is fixed.
      id = R.id.top_container;
      RelativeLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      RelativeLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.offer_actions_layout;
      LinearLayout actionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionsLayout == null) {
        break missingId;
      }

      id = R.id.offer_action_button;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.offer_icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.offer_content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.offer_badge_image;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.offer_arrow_image;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.offer_close_image;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.offer_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.offer_subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.offer_price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.offer_date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.offer_rating_text;
      TextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = R.id.offer_count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.offer_label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.offer_status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.offer_caption_text;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.offer_detail_text;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.offer_footer_layout;
      RelativeLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.offer_footer_label_text;
      TextView footerLabel = ViewBindings.findChildViewById(rootView, id);
      if (footerLabel == null) {
        break missingId;
      }

      // All 21 lookups succeeded at this point. The cast to ConstraintLayout is the last check and
      // throws ClassCastException if the root is of another type.
      return new ItemLayoutBinding((ConstraintLayout) rootView, topContainer, bottomContainer,
          actionsLayout, actionButton, iconImage, contentLayout, badgeImage, arrowImage, closeImage,
          titleText, subtitleText, priceText, dateText, ratingText, countText, labelText,
          statusText, captionText, detailText, footerLayout, footerLabel);
    }
    // Reached only through a break, with id naming the missing view. getResourceName turns that
    // number into a name of the form package:id/entry for the message, and the failure surfaces as
    // a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
