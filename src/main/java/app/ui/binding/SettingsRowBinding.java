/*
 * Turns the subscription_settings_row layout into a typed holder of nineteen child views plus its
 * ConstraintLayout root. inflate creates the tree, optionally adds it to a parent, and delegates
 * to bind. bind resolves each child by id in a fixed order and calls the private constructor only
 * after every lookup succeeds. Any absent id aborts binding with an exception that names that id,
 * so a returned instance never holds a null field.
 */
package app.ui.binding;

import app.care.master.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

/**
 * Holds references only; the view state itself lives in the inflated tree. getRoot narrows the
 * ViewBinding return type to ConstraintLayout.
 */
public final class SettingsRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the view with id subscribe_button.
   */
  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final TextView badgeText;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView detailText;

  /**
   * Declared as a plain View, so the subscription_divider lookup accepts any view class and fails
   * only when the id is absent.
   */
  @NonNull
  public final View dividerView;

  /**
   * Filled from the view with id weekly_fee_text.
   */
  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView headerText;

  /**
   * Filled from the view with id yearly_option_layout.
   */
  @NonNull
  public final ConstraintLayout extraLayout;

  @NonNull
  public final ImageView iconImage;

  /**
   * Filled from the view with id weekly_option_layout.
   */
  @NonNull
  public final ConstraintLayout innerLayout;

  /**
   * Filled from the view with id yearly_fee_text.
   */
  @NonNull
  public final TextView noteText;

  /**
   * Filled from weekly_option_button, while optionTwoButton below comes from yearly_option_button.
   */
  @NonNull
  public final AppCompatRadioButton optionOneButton;

  @NonNull
  public final AppCompatRadioButton optionTwoButton;

  @NonNull
  public final Space spacerBottom;

  @NonNull
  public final Space spacerTop;

  /**
   * Filled from the view with id title_text, while titleText comes from subscription_title_text.
   */
  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  /**
   * Private, so only bind creates instances, and only after all nineteen lookups have returned
   * non-null views.
   */
  private SettingsRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull TextView badgeText,
      @NonNull TextView captionText, @NonNull TextView detailText, @NonNull View dividerView,
      @NonNull TextView footerText, @NonNull TextView headerText,
      @NonNull ConstraintLayout extraLayout, @NonNull ImageView iconImage,
      @NonNull ConstraintLayout innerLayout, @NonNull TextView noteText,
      @NonNull AppCompatRadioButton optionOneButton,
      @NonNull AppCompatRadioButton optionTwoButton, @NonNull Space spacerBottom,
      @NonNull Space spacerTop, @NonNull TextView subtitleText, @NonNull TextView hintText,
      @NonNull TextView titleText, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.badgeText = badgeText;
    this.captionText = captionText;
    this.detailText = detailText;
    this.dividerView = dividerView;
    this.footerText = footerText;
    this.headerText = headerText;
    this.extraLayout = extraLayout;
    this.iconImage = iconImage;
    this.innerLayout = innerLayout;
    this.noteText = noteText;
    this.optionOneButton = optionOneButton;
    this.optionTwoButton = optionTwoButton;
    this.spacerBottom = spacerBottom;
    this.spacerTop = spacerTop;
    this.subtitleText = subtitleText;
    this.hintText = hintText;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attach is false
    // here, so the returned view is the row's own root. Attaching, when requested, happens in the
    // next step.
    View root = inflater.inflate(R.layout.subscription_settings_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional add, so a missing child still throws even though the row
    // is already in the parent.
    return bind(root);
  }

  @NonNull
  public static SettingsRowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // A failed lookup breaks out of this block to the throw below, and id keeps the value that
    // failed. Lookups run from subscription_top_spacer to weekly_fee_text, so if only
    // weekly_fee_text is absent, all eighteen earlier lookups succeed and the nineteenth names it.
    // If several ids are absent, only the earliest in this order is reported.
    missingId: {
      id = R.id.subscription_top_spacer;
      Space spacerTop = ViewBindings.findChildViewById(rootView, id);
      if (spacerTop == null) {
        break missingId;
      }

      id = R.id.weekly_option_button;
      AppCompatRadioButton optionOneButton = ViewBindings.findChildViewById(rootView, id);
      if (optionOneButton == null) {
        break missingId;
      }

      id = R.id.yearly_option_button;
      AppCompatRadioButton optionTwoButton = ViewBindings.findChildViewById(rootView, id);
      if (optionTwoButton == null) {
        break missingId;
      }

      id = R.id.subscribe_button;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.subscription_icon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.subscription_divider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.subscription_header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.subscription_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.subscription_detail_text;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.subscription_caption_text;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.yearly_fee_text;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.subscription_bottom_spacer;
      Space spacerBottom = ViewBindings.findChildViewById(rootView, id);
      if (spacerBottom == null) {
        break missingId;
      }

      id = R.id.weekly_option_layout;
      ConstraintLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerLayout == null) {
        break missingId;
      }

      id = R.id.weekly_value_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.weekly_hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.yearly_option_layout;
      ConstraintLayout extraLayout = ViewBindings.findChildViewById(rootView, id);
      if (extraLayout == null) {
        break missingId;
      }

      id = R.id.yearly_badge_text;
      TextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      id = R.id.weekly_fee_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout, or ClassCastException
      // is thrown here after all lookups have succeeded.
      return new SettingsRowBinding((ConstraintLayout) rootView, actionButton, badgeText,
          captionText, detailText, dividerView, footerText, headerText, extraLayout, iconImage,
          innerLayout, noteText, optionOneButton, optionTwoButton, spacerBottom, spacerTop,
          subtitleText, hintText, titleText, valueText);
    }
    // Reached only via a break, so id is the lookup that returned null. getResourceName expands it
    // to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
