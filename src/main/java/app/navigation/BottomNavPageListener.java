package app.navigation;

import android.view.Menu;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.List;

/**
 * Keeps the bottom bar and the screen title in step with the page the pager shows (also when
 * the user swipes): page i checks menu item i and shows titles[i].
 */
public final class BottomNavPageListener extends ViewPager2.OnPageChangeCallback {

    private final FragmentActivity activity;
    private final BottomNavigationView bottomNavigation;
    private final List<Integer> titles;

    public BottomNavPageListener(FragmentActivity activity, BottomNavigationView bottomNavigation, List<Integer> titles) {
        this.activity = activity;
        this.bottomNavigation = bottomNavigation;
        this.titles = titles;
    }

    @Override
    public void onPageSelected(int position) {
        Menu menu = bottomNavigation.getMenu();
        if (position < menu.size()) {
            menu.getItem(position).setChecked(true);
        }
        if (position < titles.size()) {
            activity.setTitle(titles.get(position));
            // The screen's toolbar keeps a title once one was set on it: set the page's there too.
            ActionBar bar = activity instanceof AppCompatActivity ? ((AppCompatActivity) activity).getSupportActionBar() : null;
            if (bar != null) {
                bar.setTitle(titles.get(position));
            }
        }
    }
}
