/*
 * Holds the views of an animation state layout: a root ConstraintLayout with a
 * LottieAnimationView, two TextViews and a Space. inflate builds the layout and passes its root to
 * bind. bind looks up each child by ID in a fixed order and throws on the first absent one, so
 * every field of a built binding is set.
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

public final class LottieStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final TextView title;

  @NonNull
  public final Space spacer;

  @NonNull
  public final TextView subtitle;

  private LottieStateBinding(@NonNull ConstraintLayout root,
      @NonNull LottieAnimationView animation, @NonNull TextView title, @NonNull Space spacer,
      @NonNull TextView subtitle) {
    this.root = root;
    this.animation = animation;
    this.title = title;
    this.spacer = spacer;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LottieStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so parent only supplies layout params; with attachToParent true, parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.action_stepper_lottie_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LottieStateBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is animation_view, animation_title_text, animation_end_spacer, then
    // detail_text; a break leaves id at the first one missing.
    missingId: {
      id = R.id.animation_view;
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.animation_title_text;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.animation_end_spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      // The subtitle field holds the view with ID detail_text.
      id = R.id.detail_text;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      return new LottieStateBinding((ConstraintLayout) rootView, animation, title, spacer,
          subtitle);
    }
    // Turns the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
