package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import app.care.master.R;

/**
 * Apps scanning screen; the code binds no child view.
 */
public final class AnimatedLoaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  private AnimatedLoaderBinding(@NonNull ConstraintLayout rootLayout) {
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static AnimatedLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the scanning root is what gets bound. A null parent with attachToParent
    // true throws NullPointerException.
    View root = inflater.inflate(R.layout.apps_scanning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No child is checked, so this fails only with ClassCastException when the root is not a
   * ConstraintLayout.
   */
  @NonNull
  public static AnimatedLoaderBinding bind(@NonNull View rootView) {
    // The layout has no child the code reads, so only the root is kept.
    return new AnimatedLoaderBinding((ConstraintLayout) rootView);
  }
}
