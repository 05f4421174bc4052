/*
 * Holds page fragments in a list and hands them to ViewPager2 by position. addFragment sends no
 * change notice, so pages added after the adapter is attached show only once a data-set change is
 * signalled.
 */
package navigation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of a home screen's ViewPager2, in the order they were added.
 */
public final class MainPagerAdapter extends FragmentStateAdapter {

    private final List<Fragment> fragments = new ArrayList<>();

    public MainPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    public final void addFragment(Fragment fragment) {
        fragments.add(fragment);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance, not a new one. The position must be below getItemCount, or
        // the list throws.
        return fragments.get(position);
    }
}
