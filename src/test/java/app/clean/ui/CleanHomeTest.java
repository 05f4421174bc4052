/*
 * Starts the main activity on its cleaner home with a faked device memory size. It checks the four
 * bottom-navigation tabs, the memory tab's used, total and percent texts, and that picking a tab
 * moves the ViewPager2 and attaches that tab's fragment. CleanerRun.setMemory feeds
 * ActivityManager's shadow before the activity starts.
 */
package app.clean.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.Menu;

import androidx.viewpager2.widget.ViewPager2;

import app.care.master.AppRun;
import app.care.master.R;
import app.care.master.acc_activities.AccMainActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import zenbeRel.AnalyticsConsentFragment;

@RunWith(RobolectricTestRunner.class)
public class CleanHomeTest {

    @Test
    public void paidStartShowsTheFourCleanerTabsWithTheDevicesMemory() {
        CleanerRun.setMemory(4000, 1500);
        AccMainActivity main = AppRun.start(true, null);

        // The cast fails if the start lands on any other screen first.
        CleanMainFragment home = (CleanMainFragment) CleanerRun.top(main);
        BottomNavigationView nav = main.findViewById(R.id.bottom_navigation);
        Menu menu = nav.getMenu();
        assertEquals(4, menu.size());
        assertEquals("Memory boost", menu.getItem(0).getTitle().toString());
        assertEquals("App manager", menu.getItem(1).getTitle().toString());
        assertEquals("Battery saver", menu.getItem(2).getTitle().toString());
        assertEquals("Junk cleaner", menu.getItem(3).getTitle().toString());

        // Memory tab: 2500 of 4000 MB in use.
        assertEquals("2500 MB", CleanerRun.text(main.getWindow().getDecorView(), R.id.memory_used_text));
        // 4000 MB total reads as 4.0 GB; used is 2500 / 4000 = 62.5 percent, shown as 62%, so the
        // fraction is cut rather than rounded.
        assertEquals("4.0 GB", CleanerRun.text(main.getWindow().getDecorView(), R.id.memory_total_text));
        assertEquals("62%", CleanerRun.text(main.getWindow().getDecorView(), R.id.memory_percent_text));
        assertEquals("Boost", CleanerRun.text(main.getWindow().getDecorView(), R.id.memory_clean_button));

        ViewPager2 pager = main.findViewById(R.id.pager);
        // Each selection is followed by idle() so the pager's page change and fragment transaction
        // run before the checks.
        nav.setSelectedItemId(R.id.nav_clean_extra);
        CleanerRun.idle();
        assertEquals(1, pager.getCurrentItem());
        // FragmentStateAdapter tags its pages "f" plus the item id, here the position, so f1 is
        // the second tab, the one titled App manager.
        assertTrue(home.getChildFragmentManager().findFragmentByTag("f1") instanceof AnalyticsConsentFragment);
        nav.setSelectedItemId(R.id.nav_clean_battery);
        CleanerRun.idle();
        assertTrue(home.getChildFragmentManager().findFragmentByTag("f2") instanceof EnergyCleanFragment);
        nav.setSelectedItemId(R.id.nav_clean_junk);
        CleanerRun.idle();
        assertEquals(3, pager.getCurrentItem());
        assertTrue(home.getChildFragmentManager().findFragmentByTag("f3") instanceof JunkCleanFragment);
        // The action bar title follows the selected tab.
        assertEquals("Junk cleaner", main.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void smallMemoryIsShownInMegabytes() {
        // 900 MB total with 300 free gives 600 used, and 600 / 900 = 66.7, cut to 66%; under a
        // gigabyte the total stays in megabytes with no space before MB, unlike the used text.
        CleanerRun.setMemory(900, 300);
        AccMainActivity main = AppRun.start(true, null);

        assertEquals("600 MB", CleanerRun.text(main.getWindow().getDecorView(), R.id.memory_used_text));
        assertEquals("900MB", CleanerRun.text(main.getWindow().getDecorView(), R.id.memory_total_text));
        assertEquals("66%", CleanerRun.text(main.getWindow().getDecorView(), R.id.memory_percent_text));
    }
}
