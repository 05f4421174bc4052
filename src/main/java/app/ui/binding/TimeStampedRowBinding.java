/*
 * Wraps the junk_clean_rows layout so callers get typed references to thirteen of its child views.
 * These are two spacers, an image, a container, a start button and eight text views. inflate
 * creates the root without attaching and passes it to bind, optionally adding it to the parent
 * first. bind resolves each ID in order, stopping on the first one it cannot find. The resulting
 * object keeps those references and adds no behaviour beyond returning them.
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

public final class TimeStampedRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Space topSpacer;

  /**
   * titleText and subtitleText hold the views with IDs cache_size_text and junk_subtitle_text.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView image;

  /**
   * Holds the view with ID middle_divider, typed as ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * labelText holds system_size_text and valueText holds junk_value_text.
   */
  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  /**
   * Holds the button with ID start; the lookup stays within this root, so other layouts using that
   * ID do not interfere.
   */
  @NonNull
  public final MaterialButton startButton;

  /**
   * firstText through fourthText hold residual_size_text, junk_second_text, temp_size_text and
   * junk_fourth_text, in that order.
   */
  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final Space bottomSpacer;

  /**
   * Private, so every instance passes through bind's non-null checks.
   */
  private TimeStampedRowBinding(@NonNull ConstraintLayout rootView, @NonNull Space topSpacer,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull ImageView image,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView labelText,
      @NonNull TextView valueText, @NonNull MaterialButton startButton,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText,
      @NonNull TextView fourthText, @NonNull Space bottomSpacer) {
    this.rootView = rootView;
    this.topSpacer = topSpacer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.image = image;
    this.contentLayout = contentLayout;
    this.labelText = labelText;
    this.valueText = valueText;
    this.startButton = startButton;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.bottomSpacer = bottomSpacer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeStampedRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching yields parent-derived layout params and returns
    // the new root itself.
    View root = inflater.inflate(R.layout.junk_clean_rows, parent, false);
    // With attachToParent true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeStampedRowBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor and jumps to the error path with id still
    // set to the lookup that failed. Thirteen lookups run at most; for example, a missing
    // junk_value_text stops the search after seven.
    missingId: {
      id = R.id.top_spacer;
      Space topSpacer = ViewBindings.findChildViewById(rootView, id);
      if (topSpacer == null) {
        break missingId;
      }

      id = R.id.cache_size_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.junk_subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.middle_divider;
      // The generic lookup result is cast to ConstraintLayout on assignment, so the view with ID
      // middle_divider must be one or this line throws ClassCastException.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.system_size_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.junk_value_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.start;
      MaterialButton startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.residual_size_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.junk_second_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.temp_size_text;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.junk_fourth_text;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.bottom_spacer;
      Space bottomSpacer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpacer == null) {
        break missingId;
      }

      // This cast requires the root itself to be a ConstraintLayout. It runs only after all
      // thirteen lookups succeed.
      return new TimeStampedRowBinding((ConstraintLayout) rootView, topSpacer, titleText,
          subtitleText, image, contentLayout, labelText, valueText, startButton, firstText,
          secondText, thirdText, fourthText, bottomSpacer);
    }
    // Converts the numeric id to its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
