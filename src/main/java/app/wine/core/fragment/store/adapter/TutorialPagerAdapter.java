/*
 * Supplies a view pager with tutorial pages. Each position in items becomes a new
 * StoreFeatureTutorialFragment whose tutorialSlide is that item. The page count is the list's
 * size, so items must be filled before the pager reads the adapter, or the adapter must be
 * notified after.
 */
package app.wine.core.fragment.store.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zenronix.wine.Fragment.StoreFeature.StoreFeatureTutorialFragment;

import java.util.ArrayList;

/** The pages of the in-store offers tutorial, one StoreFeatureTutorialFragment per item. */
public class TutorialPagerAdapter extends FragmentStatePagerAdapter {

    /** One tutorial page: its picture and its text. */
    public static class TutorialItem {
        public int icon;
        public String title;

        public TutorialItem(int icon, String title) {
            this.icon = icon;
            this.title = title;
        }
    }

    public ArrayList<TutorialItem> items = new ArrayList<>();

    public TutorialPagerAdapter(FragmentManager fragmentManager) {
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches the resumed
        // state; neighbouring pages stay started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        StoreFeatureTutorialFragment fragment = new StoreFeatureTutorialFragment();
        // An index outside items throws, so getCount must keep matching the list.
        fragment.tutorialSlide = items.get(position);
        return fragment;
    }

    @Override
    public int getCount() {
        return items.size();
    }
}
