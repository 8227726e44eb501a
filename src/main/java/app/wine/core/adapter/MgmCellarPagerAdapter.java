/*
 * Serves two fixed tabs: getItem and getPageTitle both map position 1 to lists and any other
 * position to items, so the tab order lives in two places that must change together.
 */
package app.wine.core.adapter;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zenronix.wine.Fragment.mgm.MgmShareItemFragment;
import com.zenronix.wine.Fragment.mgm.MgmShareListFragment;
import com.zenronix.wine.R;

/**
 * The share pager of a member's cellar: 0 single items, 1 whole lists. Only the page on show is
 * resumed, which is how each page knows the share reply is its own.
 */
public class MgmCellarPagerAdapter extends FragmentPagerAdapter {
    public Activity activity;

    public MgmCellarPagerAdapter(FragmentManager fm, Activity activity) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // The activity is used only to look up the tab titles, so it must stay valid for as long
        // as titles are requested.
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        return position == 1 ? new MgmShareListFragment() : new MgmShareItemFragment();
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return activity.getString(position == 1 ? R.string.mgm_tab_lists : R.string.mgm_tab_items);
    }
}
