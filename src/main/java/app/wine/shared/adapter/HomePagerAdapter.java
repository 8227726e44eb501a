/*
 * Feeds MainActivity's tab pager. FragmentPagerAdapter calls getItem only when it holds no
 * fragment for a position, so each tab page and its root page are built once and then reused.
 * Positions 0 to 2 become TabStackFragments numbered 1 to 3, the numbers that pick their container
 * ids, and every other position below pageCount gets a BlankFragment.
 */
package app.wine.shared.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zenronix.wine.Fragment.Home.HomeFragment;
import com.zenronix.wine.Fragment.MyAccount.MyAccountMainFragment;
import com.zenronix.wine.Fragment.ScanAndBuy.SearchHierarchyFragment;

import app.wine.shared.fragment.BlankFragment;
import app.wine.shared.fragment.TabStackFragment;

/**
 * MainActivity's tab pages, in bottom-bar order: home, scan and buy (the search hierarchy) and
 * my account, each holding its tab's page stack; the More and QR buttons have no page of their
 * own (pages 3 and 4 stay empty).
 */
public class HomePagerAdapter extends FragmentPagerAdapter {
    public final int pageCount;

    public HomePagerAdapter(FragmentManager fragmentManager, int pageCount) {
        // the pages hear when they are shown (setUserVisibleHint); the scan and buy page builds its tabs then
        super(fragmentManager, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.pageCount = pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                // Tab numbers start at 1 because TabStackFragment subtracts 1 from them to index
                // CONTAINERS.
                return TabStackFragment.newInstance(1, new HomeFragment());
            case 1:
                return TabStackFragment.newInstance(2, new SearchHierarchyFragment());
            case 2:
                return TabStackFragment.newInstance(3, new MyAccountMainFragment());
            default:
                return new BlankFragment();
        }
    }

    @Override
    public int getCount() {
        // The count is pageCount rather than 3: with pageCount 5, positions 3 and 4 exist and show
        // BlankFragment.
        return pageCount;
    }
}
