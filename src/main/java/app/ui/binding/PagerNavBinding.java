/*
 * Binds a screen layout whose LinearLayout root holds a ViewPager2 and a BottomNavigationView, and
 * exposes both as final fields. inflate inflates the layout without attaching it, optionally adds
 * it to parent, and passes it to bind. bind finds the pager first and then the navigation view. On
 * the first absent view it throws a NullPointerException naming that view's resource.
 */
package app.ui.binding;

import app.care.master.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class PagerNavBinding implements ViewBinding {

  @NonNull private final LinearLayout rootView;

  @NonNull public final ViewPager2 pager;

  @NonNull public final BottomNavigationView bottomNavigation;

  private PagerNavBinding(@NonNull LinearLayout rootView, @NonNull ViewPager2 pager,
      @NonNull BottomNavigationView bottomNavigation) {
    this.rootView = rootView;
    this.pager = pager;
    this.bottomNavigation = bottomNavigation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerNavBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating detached returns the LinearLayout root itself, which the cast in bind relies on.
    View root = inflater.inflate(R.layout.main_pager_nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerNavBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.pager;
      // The search covers rootView's descendants but not rootView itself, so neither ID may sit on
      // the root view.
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      return new PagerNavBinding((LinearLayout) rootView, pager, bottomNavigation);
    }
    // id still holds whichever of the two IDs was being looked up when the break happened.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
