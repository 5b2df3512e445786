/*
 * Serves the main screen's pages from two parallel lists that the caller fills. getItem and
 * getCount read fragments, and getPageTitle reads titles at the same index.
 */
package app.trot.ui.screens.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pages of the main screen; fragments and titles share one index.
 */
public final class TabPagerAdapter extends FragmentPagerAdapter {

    /**
     * Fill both lists before the pager is attached and keep them the same length; a page without a
     * title throws IndexOutOfBoundsException in getPageTitle.
     */
    public final ArrayList<Fragment> fragments = new ArrayList<>();

    public final ArrayList<String> titles = new ArrayList<>();

    public TabPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
