/*
 * Wraps the energy_modes_progress_row layout so callers get typed references to fifteen of its
 * child views. The IDs fall into three groups sharing the prefixes extreme_mode, normal_mode and
 * ultra_mode, each with a layout, a time text and a label text, plus spacers, an image, a divider
 * and two standalone texts. inflate creates the root and passes it to bind. bind looks up every ID
 * in a fixed order and throws on the first one missing. Built instances hold final references and
 * perform no lookups of their own.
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

public final class ProgressRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Space topSpacer;

  /**
   * headerLayout, titleText and subtitleText hold the views with IDs extreme_mode_layout,
   * extreme_mode_time_text and extreme_mode_label_text respectively.
   */
  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView image;

  /**
   * contentLayout, labelText and valueText hold normal_mode_layout, normal_mode_time_text and
   * normal_mode_label_text, so labelText carries the time text view.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  /**
   * firstText holds the view with ID mode_extra_text, and timeText the one with ID time.
   */
  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final View divider;

  @NonNull
  public final Space bottomSpacer;

  /**
   * footerLayout, footerTitleText and footerSubtitleText hold the views with IDs
   * ultra_mode_layout, ultra_mode_time_text and ultra_mode_label_text.
   */
  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final TextView footerTitleText;

  @NonNull
  public final TextView footerSubtitleText;

  /**
   * Private, so instances come only from bind, after each reference has been checked non-null.
   */
  private ProgressRowBinding(@NonNull ConstraintLayout rootView, @NonNull Space topSpacer,
      @NonNull ConstraintLayout headerLayout, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull ImageView image,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView labelText,
      @NonNull TextView valueText, @NonNull TextView firstText, @NonNull TextView timeText,
      @NonNull View divider, @NonNull Space bottomSpacer, @NonNull ConstraintLayout footerLayout,
      @NonNull TextView footerTitleText, @NonNull TextView footerSubtitleText) {
    this.rootView = rootView;
    this.topSpacer = topSpacer;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.image = image;
    this.contentLayout = contentLayout;
    this.labelText = labelText;
    this.valueText = valueText;
    this.firstText = firstText;
    this.timeText = timeText;
    this.divider = divider;
    this.bottomSpacer = bottomSpacer;
    this.footerLayout = footerLayout;
    this.footerTitleText = footerTitleText;
    this.footerSubtitleText = footerSubtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching gives the root layout params from that parent. The call
    // returns the inflated root, not the parent.
    View root = inflater.inflate(R.layout.energy_modes_progress_row, parent, false);
    // If attachToParent is true, a null parent fails here on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressRowBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is reassigned before each lookup and read only after a break, so the error
    // names exactly the first absent view. For example, if normal_mode_time_text is missing, the
    // six lookups before it succeed, id holds that resource, and the message reports it.
    missingId: {
      id = R.id.top_spacer;
      Space topSpacer = ViewBindings.findChildViewById(rootView, id);
      if (topSpacer == null) {
        break missingId;
      }

      id = R.id.extreme_mode_layout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.extreme_mode_time_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.extreme_mode_label_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only under rootView, so an image ID used in other
      // layouts resolves to this row's own view.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.normal_mode_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.normal_mode_time_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.normal_mode_label_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.mode_extra_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.mode_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.bottom_spacer;
      Space bottomSpacer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpacer == null) {
        break missingId;
      }

      id = R.id.ultra_mode_layout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.ultra_mode_time_text;
      TextView footerTitleText = ViewBindings.findChildViewById(rootView, id);
      if (footerTitleText == null) {
        break missingId;
      }

      id = R.id.ultra_mode_label_text;
      TextView footerSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (footerSubtitleText == null) {
        break missingId;
      }

      // Every child is already non-null here. A root that is not a ConstraintLayout fails at this
      // cast with ClassCastException.
      return new ProgressRowBinding((ConstraintLayout) rootView, topSpacer, headerLayout, titleText,
          subtitleText, image, contentLayout, labelText, valueText, firstText, timeText, divider,
          bottomSpacer, footerLayout, footerTitleText, footerSubtitleText);
    }
    // getResourceName maps the stored id to its package-qualified name; the failure surfaces as
    // NullPointerException carrying that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
