/*
 * Gives typed access to a row layout made of a title text, a Lottie animation and a subtitle text
 * under a ConstraintLayout root. Callers either inflate a new tree with inflate or pass an
 * existing one to bind, and both paths end in bind. bind checks the three children in order
 * (title, animation, subtitle) and builds the binding only if all are found. Otherwise it throws a
 * NullPointerException whose message ends with the resource name of the first missing child.
 */
package app.ui.binding;

import app.care.master.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

public final class ItemTitleLottieBinding implements ViewBinding {

  @NonNull private final ConstraintLayout rootView;

  @NonNull public final TextView titleView;

  @NonNull public final LottieAnimationView animationView;

  @NonNull public final TextView subtitleView;

  private ItemTitleLottieBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleView,
      @NonNull LottieAnimationView animationView, @NonNull TextView subtitleView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.animationView = animationView;
    this.subtitleView = subtitleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTitleLottieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.apps_manager_process_lottie, parent, false);
    // If attachToParent is true, a null parent throws from addView. If it is false, parent may be
    // null and the detached root is simply returned.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTitleLottieBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.row_caption_text;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.title_animation;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.animation_subtitle_text;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if rootView is not a ConstraintLayout, even when
      // every child was found.
      return new ItemTitleLottieBinding((ConstraintLayout) rootView, titleView, animationView,
          subtitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
