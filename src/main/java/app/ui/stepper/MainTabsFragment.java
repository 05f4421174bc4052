/*
 * Hosts a five-page ViewPager2 that is driven by a bottom navigation bar, and keeps the pager, the
 * bar and the screen title in step. onCreateView stores the binding that every other method reads
 * back through getBinding. setupPages fills the pager and hooks a page-change callback to the bar.
 * onDataLoaded inflates the bar's menu and attaches the selection listener. Page indices 0 to 4
 * are shared by the add order in setupPages, the title list, getTitleResId and the menu-id switch.
 * Between onStart and onStop, a scheduler listener shows or hides a badge on one bar item.
 */
package app.ui.stepper;

import app.care.master.R;
import app.ui.binding.PagerNavBinding;

import kotlin.jvm.internal.Intrinsics;

import alarms.AccAlarmFragment;

import zenbeRel.AnalyticsConsentFragment;

import app.guard.AdsProvider;
import app.solvalor.StepperWorkFragment;

import app.navigation.BottomNavPageListener;
import navigation.MainPagerAdapter;

import app.stepper.ui.StepperStartFragment;

import commonflow.AccMainFragment;

import kotlin.collections.CollectionsKt;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.List;

/**
 * 하단 네비게이션과 ViewPager로 5개 탭을 제공하는 Fragment.
 */
public final class MainTabsFragment extends AccMainFragment {
    /**
     * Held in a field so that one listener instance is attached in onDataLoaded; it passes this
     * fragment to the static handler, which needs it to reach the pager.
     */
    private final BottomNavigationView.OnNavigationItemSelectedListener navListener =
            item -> onNavItemSelected(MainTabsFragment.this, item);

    /**
     * Entry i is the title for pager page i. This order must match the fragments added in
     * setupPages and the ids in getTitleResId.
     */
    private final List<Integer> getTabTitles() {
        return CollectionsKt.listOf(R.string.apps_manager_title, R.string.battery_saver_title, R.string.data_breach_title, R.string.alarm_tab_title, R.string.wifi_security_tab_title);
    }

    @Override
    public void setupPages() {
        FragmentManager childFragmentManager = getChildFragmentManager();
        // checkNotNullExpressionValue throws a NullPointerException carrying the given text if the
        // value is null, so setup stops before an adapter is built without a manager or lifecycle.
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
        Lifecycle lifecycle = getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle, "<get-lifecycle>(...)");
        MainPagerAdapter mainPagerAdapter = new MainPagerAdapter(childFragmentManager, lifecycle);
        // The add order fixes the page indices 0 to 4 that onNavItemSelected, getTitleResId and
        // getTabTitles all rely on.
        mainPagerAdapter.addFragment(new AnalyticsConsentFragment());
        mainPagerAdapter.addFragment(new StepperPageFragment());
        mainPagerAdapter.addFragment(new StepperWorkFragment());
        mainPagerAdapter.addFragment(new AccAlarmFragment());
        mainPagerAdapter.addFragment(new StepperStartFragment());
        PagerNavBinding binding = getBinding();
        // The binding is read anew for each view; if it or the pager is null, the adapter is
        // simply not attached and no error is raised.
        ViewPager2 viewPager = binding != null ? binding.pager : null;
        if (viewPager != null) {
            viewPager.setAdapter(mainPagerAdapter);
        }
        PagerNavBinding binding2 = getBinding();
        ViewPager2 viewPager2 = binding2 != null ? binding2.pager : null;
        if (viewPager2 != null) {
            // A limit of 4 with five pages puts every page within 4 of the current one (from page
            // 0, pages 1 to 4), so all five stay created while swiping.
            viewPager2.setOffscreenPageLimit(4);
        }
        FragmentActivity activity = getActivity();
        // Without an attached activity the callback stays null and setPageChangeCallback receives
        // null; with an activity, a missing bottom bar fails at checkNotNull.
        BottomNavPageListener newPageChangeCallback = null;
        if (activity != null) {
            PagerNavBinding binding3 = getBinding();
            BottomNavigationView bottomNavigationView = binding3 != null ? binding3.bottomNavigation : null;
            Intrinsics.checkNotNull(bottomNavigationView);
            List<Integer> tabTitles = getTabTitles();
            // The listener gets the titles in page order, so entry i goes with page i.
            newPageChangeCallback = new BottomNavPageListener(activity, bottomNavigationView, tabTitles);
        }
        setPageChangeCallback(newPageChangeCallback);
    }

    @Override
    public int getTitleResId() {
        ViewPager2 viewPager2;
        PagerNavBinding binding = getBinding();
        // The current index is boxed so that a missing binding or pager shows up as null; null or
        // any index outside 0 to 4 fails every test and falls to the app-name string, while index
        // 3, for example, fails the first three tests and returns the alarm tab title.
        Integer valueOf = (binding == null || (viewPager2 = binding.pager) == null) ? null : Integer.valueOf(viewPager2.getCurrentItem());
        // 현재 탭 위치에 맞는 타이틀 리소스 반환
        return (valueOf == null || valueOf.intValue() != 0)
                ? (valueOf == null || valueOf.intValue() != 1)
                ? (valueOf == null || valueOf.intValue() != 2)
                ? (valueOf == null || valueOf.intValue() != 3)
                ? (valueOf == null || valueOf.intValue() != 4) ? com.bytedance.frameworks.encryptor.R.string.app_name : R.string.wifi_security_tab_title
                : R.string.alarm_tab_title : R.string.data_breach_title : R.string.battery_saver_title : R.string.apps_manager_title;
    }

    /** 하단 네비게이션 아이콘 틴트 해제, 메뉴 inflate, 선택 리스너 연결 */
    @Override
    public void onDataLoaded() {
        BottomNavigationView bottomNavigationView;
        PagerNavBinding binding = getBinding();
        if (binding != null && (bottomNavigationView = binding.bottomNavigation) != null) {
            // A null tint list stops the bar from recoloring icons, so each icon keeps the colors
            // of its own drawable.
            bottomNavigationView.setItemIconTintList(null);
        }
        PagerNavBinding binding2 = getBinding();
        if (binding2 != null) {
            BottomNavigationView bottomNavigationView2 = binding2.bottomNavigation;
            if (bottomNavigationView2 != null) {
                // The menu's item ids must be the ones onNavItemSelected switches on, or a tap
                // falls to the default branch and returns false.
                bottomNavigationView2.inflateMenu(R.menu.menu_main_tabs);
            }
        }
        PagerNavBinding binding3 = getBinding();
        if (binding3 != null) {
            BottomNavigationView bottomNavigationView3 = binding3.bottomNavigation;
            if (bottomNavigationView3 != null) {
                bottomNavigationView3.setOnNavigationItemSelectedListener(navListener);
            }
        }
    }

    /**
     * Maps each of the five menu ids to its pager index. A known id returns true even when the
     * pager is missing, so the bar still marks the item selected; an unknown id returns false and
     * the selection does not change.
     */
    private static final boolean onNavItemSelected(MainTabsFragment fragment, MenuItem item) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(item, "item");
        switch (item.getItemId()) {
            case com.bytedance.frameworks.encryptor.R.id.nav_analysis:
                PagerNavBinding binding = fragment.getBinding();
                ViewPager2 viewPager = binding != null ? binding.pager : null;
                if (viewPager != null) {
                    viewPager.setCurrentItem(0);
                }
                return true;
            case com.bytedance.frameworks.encryptor.R.id.nav_reflection:
                PagerNavBinding binding2 = fragment.getBinding();
                ViewPager2 viewPager2 = binding2 != null ? binding2.pager : null;
                if (viewPager2 != null) {
                    viewPager2.setCurrentItem(1);
                }
                return true;
            case com.bytedance.frameworks.encryptor.R.id.nav_minigame:
                PagerNavBinding binding3 = fragment.getBinding();
                ViewPager2 viewPager3 = binding3 != null ? binding3.pager : null;
                if (viewPager3 != null) {
                    viewPager3.setCurrentItem(2);
                }
                return true;
            case com.bytedance.frameworks.encryptor.R.id.nav_alarm:
                PagerNavBinding binding4 = fragment.getBinding();
                ViewPager2 viewPager4 = binding4 != null ? binding4.pager : null;
                if (viewPager4 != null) {
                    viewPager4.setCurrentItem(3);
                }
                return true;
            case com.bytedance.frameworks.encryptor.R.id.nav_records:
                PagerNavBinding binding5 = fragment.getBinding();
                ViewPager2 viewPager5 = binding5 != null ? binding5.pager : null;
                if (viewPager5 != null) {
                    viewPager5.setCurrentItem(4);
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * While the home is shown, the data-breach tab carries the bottom bar's badge as long as the
     * check's wake-up flag is up (its list screen clears it).
     */
    @Override
    public void onStart() {
        super.onStart();
        // The method reference is bound to this fragment and is registered on every start, so
        // onStop must remove it before the fragment stops.
        AdsProvider.getInstance().getStartupTasks().getSolvaLorScheduler().setListener(this::markDataBreachTab);
    }

    @Override
    public void onStop() {
        // Cleared before the base onStop runs, mirroring the registration after the base onStart.
        AdsProvider.getInstance().getStartupTasks().getSolvaLorScheduler().clearListener();
        super.onStop();
    }

    // The wake-up worker calls in on its own thread, so the badge is set on the bar's.
    private void markDataBreachTab(boolean needToUse) {
        PagerNavBinding binding = getBinding();
        if (binding != null) {
            BottomNavigationView tabs = binding.bottomNavigation;
            // getOrCreateBadge makes the badge on first use and returns the same one afterwards,
            // so repeated calls only switch its visibility; nav_minigame selects page 2, the
            // data-breach tab. If the binding is gone, the update is skipped.
            tabs.post(() -> tabs.getOrCreateBadge(com.bytedance.frameworks.encryptor.R.id.nav_minigame).setVisible(needToUse));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself; the binding is stored here so that later getBinding calls find it.
        setBinding(PagerNavBinding.inflate(inflater, container, false));
        PagerNavBinding binding = getBinding();
        Intrinsics.checkNotNull(binding);
        LinearLayout root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }
}
