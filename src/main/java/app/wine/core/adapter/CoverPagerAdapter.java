/*
 * Builds a three-page pager in which only page 1 inflates the cover layout; a ViewPager opens on
 * page 0, a clear page, so the host must move it to page 1 for the code to start hidden.
 */
package app.wine.core.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zenronix.wine.R;

/**
 * The cover over a coupon's or e-voucher's code: three pages, the middle one (1) an opaque cover
 * that hides the code, the two outer ones clear, so a swipe either way shows the code beneath.
 */
public class CoverPagerAdapter extends FragmentPagerAdapter {

    public CoverPagerAdapter(FragmentManager fragmentManager) {
        // Only the current page is resumed, and FragmentPagerAdapter keeps created pages in the
        // manager, so getItem runs only for a position it does not hold yet.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public Fragment getItem(int position) {
        CoverPage page = new CoverPage();
        Bundle args = new Bundle();
        // The cover choice travels in the arguments, so a page the framework recreates still knows
        // whether it is the cover.
        args.putBoolean(CoverPage.COVER, position == 1);
        page.setArguments(args);
        return page;
    }

    /** One page of the cover: the cover itself or a clear page. */
    public static class CoverPage extends Fragment {
        static final String COVER = "cover";

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            if (getArguments() != null && getArguments().getBoolean(COVER)) {
                return inflater.inflate(R.layout.view_code_cover, container, false);
            }
            return new View(inflater.getContext());
        }
    }
}
