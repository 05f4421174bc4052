/*
 * Holds typed references to the fourteen child views of the list_item_card layout, under a
 * ConstraintLayout root. inflate builds the layout unattached, adds it to the parent when asked,
 * and passes it to bind. bind searches the tree for each id in a fixed order. Either every view is
 * found and the holder is built, or bind throws an exception naming the first id that was absent.
 * Callers then use the public fields, and getRoot for the container itself.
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

import app.view.RootHolder;
import app.view.ViewUtils;

public final class ListItemBinding implements RootHolder {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound to R.id.top_spacer. Field names do not always match ids: spacerEnd is bottom_spacer,
   * startButton is start and iconView is icon.
   */
  @NonNull
  public final Space spacerStart;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final ImageView iconView;

  /**
   * The four divider fields are typed as plain View, so nothing beyond View behaviour is available
   * on them.
   */
  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final MaterialButton startButton;

  @NonNull
  public final Space spacerEnd;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView headlineText;

  @NonNull
  public final View dividerMiddle;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final View dividerFooter;

  /**
   * Private, so every instance comes from bind, which has confirmed that all fourteen views exist
   * before calling it.
   */
  private ListItemBinding(@NonNull ConstraintLayout rootView, @NonNull Space spacerStart,
      @NonNull TextView bodyText, @NonNull TextView captionText, @NonNull ImageView iconView,
      @NonNull View dividerTop, @NonNull View dividerBottom, @NonNull MaterialButton startButton,
      @NonNull Space spacerEnd, @NonNull TextView subtitleText, @NonNull TextView headlineText,
      @NonNull View dividerMiddle, @NonNull TextView titleText, @NonNull TextView footerText,
      @NonNull View dividerFooter) {
    this.rootView = rootView;
    this.spacerStart = spacerStart;
    this.bodyText = bodyText;
    this.captionText = captionText;
    this.iconView = iconView;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.startButton = startButton;
    this.spacerEnd = spacerEnd;
    this.subtitleText = subtitleText;
    this.headlineText = headlineText;
    this.dividerMiddle = dividerMiddle;
    this.titleText = titleText;
    this.footerText = footerText;
    this.dividerFooter = dividerFooter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the inflated root itself, which bind needs;
    // attaching to the parent happens separately below.
    View root = inflater.inflate(R.layout.list_item_card, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // With attachToParent false, the caller must add the returned root to a container itself.
    return bind(root);
  }

  @NonNull
  public static ListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several views are missing. If both
      // top_spacer and icon are absent, the exception names top_spacer, because the first break
      // leaves id set to it.
      id = R.id.top_spacer;
      Space spacerStart = ViewUtils.findDescendantView(rootView, id);
      if (spacerStart == null) {
        break missingId;
      }

      id = R.id.list_body_text;
      TextView bodyText = ViewUtils.findDescendantView(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.list_caption_text;
      TextView captionText = ViewUtils.findDescendantView(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView iconView = ViewUtils.findDescendantView(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.list_divider_top;
      View dividerTop = ViewUtils.findDescendantView(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.list_divider_bottom;
      View dividerBottom = ViewUtils.findDescendantView(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.start;
      // Typed as MaterialButton, so a view with this id of another class would fail the assignment
      // rather than return null.
      MaterialButton startButton = ViewUtils.findDescendantView(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.bottom_spacer;
      Space spacerEnd = ViewUtils.findDescendantView(rootView, id);
      if (spacerEnd == null) {
        break missingId;
      }

      id = R.id.list_subtitle_text;
      TextView subtitleText = ViewUtils.findDescendantView(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.list_headline_text;
      TextView headlineText = ViewUtils.findDescendantView(rootView, id);
      if (headlineText == null) {
        break missingId;
      }

      id = R.id.list_divider_middle;
      View dividerMiddle = ViewUtils.findDescendantView(rootView, id);
      if (dividerMiddle == null) {
        break missingId;
      }

      id = R.id.list_title_text;
      TextView titleText = ViewUtils.findDescendantView(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.list_footer_text;
      TextView footerText = ViewUtils.findDescendantView(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.list_divider_footer;
      View dividerFooter = ViewUtils.findDescendantView(rootView, id);
      if (dividerFooter == null) {
        break missingId;
      }

      // Runs only after all fourteen lookups succeed. The cast assumes the view given to bind is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ListItemBinding((ConstraintLayout) rootView, spacerStart, bodyText, captionText,
          iconView, dividerTop, dividerBottom, startButton, spacerEnd, subtitleText, headlineText,
          dividerMiddle, titleText, footerText, dividerFooter);
    }
    // Looks up the readable package:type/entry name for the id left by the break, so the exception
    // says which view the layout lacks instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown on a missing view, so callers see an unchecked failure at
    // bind time rather than a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
