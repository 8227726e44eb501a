/*
 * Serves campaign fragments by position from the adapter's own list, and titles from a separate
 * list that may be shorter.
 */
package app.wine.core.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zenronix.wine.Fragment.EStamp.EStampCampaignContentFragment;

import java.util.ArrayList;

/**
 * The pages of the e-stamp list, one per campaign, titled by the campaign names. The pages are
 * the adapter's own copy of the given list; after fragments is refilled, notifyDataSetChanged
 * replaces every page.
 */
public class EStampPagerAdapter extends FragmentStatePagerAdapter {
    public ArrayList<String> titles = new ArrayList<>();
    public ArrayList<EStampCampaignContentFragment> fragments;

    public EStampPagerAdapter(FragmentManager fm, ArrayList<EStampCampaignContentFragment> fragments) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // Copied, so later changes to the caller's list reach the pager only when fragments here
        // is refilled or replaced.
        this.fragments = new ArrayList<>(fragments);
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
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A missing title gives an empty string instead of an exception, e.g. three pages with two
        // titles give '' for page 2.
        return position < titles.size() ? titles.get(position) : "";
    }
}
