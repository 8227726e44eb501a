/*
 * Supplies the ViewPager with three history fragments by position, and with tab titles from the
 * titles list, which callers fill after construction. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
 * only the visible page is resumed.
 */
package app.common.core.adapter;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zenronix.wine.Fragment.MyAccount.OrderHistoryFragment;
import com.zenronix.wine.Fragment.MyAccount.PointHistoryFragment;
import com.zenronix.wine.Fragment.MyAccount.StoreHistoryFragment;

import java.util.ArrayList;

/** The history pager's three tabs: 0 online orders, 1 store purchases, 2 points, with their titles. */
public class HistoryPagerAdapter extends FragmentPagerAdapter {
    /**
     * Callers fill this list. An index past its end gives an empty title rather than an exception,
     * so an empty list gives three untitled tabs.
     */
    public ArrayList<String> titles = new ArrayList<>();
    public Activity activity;

    public HistoryPagerAdapter(FragmentManager fm, Activity activity) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 1:
                return new StoreHistoryFragment();
            case 2:
                return new PointHistoryFragment();
            // Position 0 and any position outside 1 and 2 land here, so an unexpected index still
            // gives an order history page.
            default:
                return new OrderHistoryFragment();
        }
    }

    @Override
    public int getCount() {
        // Must match the cases in getItem; a fourth title in the list would never show.
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position < titles.size() ? titles.get(position) : "";
    }
}
