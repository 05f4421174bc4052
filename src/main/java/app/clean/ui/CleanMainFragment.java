/*
 * Builds the clean section's home screen: a four-page ViewPager2 driven by a bottom navigation
 * bar, with the page title following the current page. setupPages fills a MainPagerAdapter in a
 * fixed page order and attaches it to the pager. It also hands a BottomNavPageListener (activity,
 * bottom bar, title ids) to the base class as the page-change callback. onDataLoaded inflates the
 * tab menu and hooks navListener, which maps taps to page indexes. Every method reaches the views
 * through the base class's getBinding, which can be null, so most steps are skipped when it is
 * missing.
 */
package app.clean.ui;

import app.care.master.R;
import app.ui.binding.PagerNavBinding;

import commonflow.AccMainFragment;

import app.care.master.acc_navigation.AccBaseKey;

import app.navigation.BottomNavPageListener;

import navigation.MainPagerAdapter;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;

import java.util.List;

import zenbeRel.AnalyticsConsentFragment;

public final class CleanMainFragment extends AccMainFragment {
    // Switches the pager to the page that belongs to the selected bottom navigation item.
    private final BottomNavigationView.OnNavigationItemSelectedListener navListener = item -> {
        Intrinsics.checkNotNullParameter(item, "item");
        // Item id to page index: memory 0, extra 1, battery 2, junk 3. These must match the
        // addFragment order in setupPages. Returning true marks the tapped item as selected, while
        // an unknown id returns false and leaves the selection unchanged.
        switch(item.getItemId()) {
            case R.id.nav_clean_extra:
                PagerNavBinding binding1 = this.getBinding();
                // With no binding (view not created yet or already gone) the tap still returns
                // true but the pager does not move.
                ViewPager2 pager = binding1 == null ? null : binding1.pager;
                if(pager != null) {
                    pager.setCurrentItem(1);
                }
                return true;
            case R.id.nav_clean_battery:
                PagerNavBinding binding2 = this.getBinding();
                ViewPager2 pager2 = binding2 == null ? null : binding2.pager;
                if(pager2 != null) {
                    pager2.setCurrentItem(2);
                }
                return true;
            case R.id.nav_clean_junk:
                PagerNavBinding binding3 = this.getBinding();
                ViewPager2 pager3 = binding3 == null ? null : binding3.pager;
                if(pager3 != null) {
                    pager3.setCurrentItem(3);
                }
                return true;
            case R.id.nav_clean_memory:
                PagerNavBinding binding = this.getBinding();
                ViewPager2 pager4 = binding == null ? null : binding.pager;
                if(pager4 != null) {
                    pager4.setCurrentItem(0);
                }
                return true;
        }
        return false;
    };

    /**
     * Kept in page order, so entry i is the title of page i, the same mapping getTitleResId uses.
     */
    private final List<Integer> getTabTitleIds() {
        Integer[] tmpArray = new Integer[4];
        tmpArray[0] = R.string.memory_title;
        tmpArray[1] = R.string.apps_manager_title;
        tmpArray[2] = R.string.battery_saver_title;
        tmpArray[3] = R.string.junk_title;
        return CollectionsKt.listOf(tmpArray);
    }

    @Override
    public void setupPages() {
        FragmentManager fragmentManager = this.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "getChildFragmentManager(...)");
        Lifecycle lifecycle = this.getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle, "<get-lifecycle>(...)");
        // The adapter is built on the child fragment manager and this fragment's lifecycle, not
        // the activity's.
        MainPagerAdapter adapter = new MainPagerAdapter(fragmentManager, lifecycle);
        // The order of these calls fixes the page indexes that navListener and getTitleResId
        // depend on.
        adapter.addFragment(new MemoryCleanFragment());
        adapter.addFragment(new AnalyticsConsentFragment());
        adapter.addFragment(new EnergyCleanFragment());
        adapter.addFragment(new JunkCleanFragment());
        ViewPager2 pager = null;
        PagerNavBinding binding2 = this.getBinding();
        if(binding2 != null) {
            pager = binding2.pager;
        }
        if(pager != null) {
            pager.setAdapter(adapter);
        }
        // Without an attached activity no listener is made and null is passed to
        // setPageChangeCallback.
        FragmentActivity activity = this.getActivity();
        BottomNavPageListener listener = null;
        if(activity != null) {
            PagerNavBinding binding3 = this.getBinding();
            BottomNavigationView view = binding3 == null ? null : binding3.bottomNavigation;
            // Throws if the binding or its bottom bar is missing while an activity is attached, so
            // this must run after onCreateView has set the binding.
            Intrinsics.checkNotNull(view);
            List<Integer> list = this.getTabTitleIds();
            listener = new BottomNavPageListener(activity, view, list);
        }
        this.setPageChangeCallback(listener);
    }

    /**
     * Opens a cleaning step over the home screen; the tabs reach it through
     * AccMainActivity.getCleanMainFragment().
     */
    public final void openStep(AccBaseKey key) {
        navigate(key);
    }

    // Title of the page currently shown, or the app name when no page is known.
    @Override
    public int getTitleResId() {
        PagerNavBinding binding = this.getBinding();
        ViewPager2 pager = binding == null ? null : binding.pager;
        Integer v = pager == null ? null : pager.getCurrentItem();
        // Current item 2 gives battery_saver_title; a missing pager or an index outside 0 to 3,
        // such as 5, falls back to app_name.
        return v == null || v.intValue() != 0 && v.intValue() != 1 && v.intValue() != 2 && v.intValue() != 3 ? com.bytedance.frameworks.encryptor.R.string.app_name : ((int)v) == 0 ? R.string.memory_title : ((int)v) == 1 ? R.string.apps_manager_title : ((int)v) == 2 ? R.string.battery_saver_title : ((int)v) == 3 ? R.string.junk_title : com.bytedance.frameworks.encryptor.R.string.app_name;
    }

    @Override
    public void onDataLoaded() {
        PagerNavBinding binding = this.getBinding();
        NavigationBarView view = binding == null ? null : binding.bottomNavigation;
        if(view != null) {
            // A null tint list makes the bar draw its icons in their own colors rather than
            // tinting them.
            view.setItemIconTintList(null);
        }
        PagerNavBinding binding2 = this.getBinding();
        NavigationBarView view2 = binding2 == null ? null : binding2.bottomNavigation;
        if(view2 != null) {
            // The menu has to supply the four item ids that navListener handles, or taps fall
            // through to false.
            view2.inflateMenu(R.menu.menu_clean_tabs);
        }
        PagerNavBinding binding3 = this.getBinding();
        BottomNavigationView view3 = binding3 == null ? null : binding3.bottomNavigation;
        if(view3 != null) {
            // Attached only after the menu is inflated, so every item it can receive already
            // exists.
            view3.setOnNavigationItemSelectedListener(this.navListener);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Stored through setBinding so that getBinding in the other methods sees the same views;
        // the checkNotNull below fails fast if that did not happen.
        this.setBinding(PagerNavBinding.inflate(inflater, container, false));
        PagerNavBinding binding = this.getBinding();
        Intrinsics.checkNotNull(binding);
        LinearLayout linearLayout = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(linearLayout, "getRoot(...)");
        return linearLayout;
    }
}
