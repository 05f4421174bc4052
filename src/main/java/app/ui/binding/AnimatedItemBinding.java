/*
 * Wraps one inflated row layout holding three text lines, a Lottie animation view, two Space views
 * and two more text views, and exposes each child as a public final field. inflate builds the view
 * tree and passes its root to bind. bind looks up the eight children by id and throws at the first
 * one that is absent; if all are found, it hands them to the private constructor.
 */
package app.ui.binding;

import app.care.master.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

public final class AnimatedItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final Space spacer;

  @NonNull
  public final LottieAnimationView animationView;

  /**
   * Filled from the view with id animation_title_text, and footerText below from detail_text, so
   * the field names are no guide to the layout ids.
   */
  @NonNull
  public final TextView labelText;

  @NonNull
  public final Space endSpacer;

  @NonNull
  public final TextView footerText;

  private AnimatedItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull TextView thirdText, @NonNull Space spacer,
      @NonNull LottieAnimationView animationView, @NonNull TextView labelText,
      @NonNull Space endSpacer, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.spacer = spacer;
    this.animationView = animationView;
    this.labelText = labelText;
    this.endSpacer = endSpacer;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnimatedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the row's own root, which bind needs,
    // rather than the parent. Attaching is done by addView instead, and a null parent with
    // attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.process_stepper_animated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnimatedItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it naming the view just missed: if
      // first_line_text is found but second_line_text is not, the throw reports second_line_text.
      id = R.id.first_line_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.second_line_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.third_line_text;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.animation_spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.animation_title_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.animation_end_spacer;
      Space endSpacer = ViewBindings.findChildViewById(rootView, id);
      if (endSpacer == null) {
        break missingId;
      }

      id = R.id.detail_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new AnimatedItemBinding((ConstraintLayout) rootView, firstText, secondText, thirdText,
          spacer, animationView, labelText, endSpacer, footerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
