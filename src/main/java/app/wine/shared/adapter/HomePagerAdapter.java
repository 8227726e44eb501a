package app.wine.shared.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zenronix.wine.Fragment.Home.HomeFragment;
import com.zenronix.wine.Fragment.MyAccount.MyAccountMainFragment;
import com.zenronix.wine.Fragment.ScanAndBuy.SearchHierarchyFragment;

/**
 * MainActivity's tab pages, in bottom-bar order: home, scan and buy (the search hierarchy) and
 * my account.
 */
public class HomePagerAdapter extends FragmentPagerAdapter {
    public final int pageCount;

    public HomePagerAdapter(FragmentManager fragmentManager, int pageCount) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.pageCount = pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new HomeFragment();
            case 1:
                return new SearchHierarchyFragment();
            default:
                return new MyAccountMainFragment();
        }
    }

    @Override
    public int getCount() {
        return pageCount;
    }
}
