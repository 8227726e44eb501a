/*
 * Feeds a ViewPager one TutorialItemFragment per entry in pages. The page count and each page's
 * drawable are read straight from that list.
 */
package wine.app.core.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zenronix.wine.Fragment.Tutorial.TutorialItemFragment;

import java.util.ArrayList;

/** The app tutorial's pages, one TutorialItemFragment per picture. */
public class TutorialPagerAdapter extends FragmentStatePagerAdapter {

    /** One page: the drawable it shows. */
    public static class TutorialPage {
        public int drawableRes;

        public TutorialPage(int drawableRes) {
            this.drawableRes = drawableRes;
        }
    }

    /**
     * Filled by the owner. getCount and getItem read it directly, so changes after the pager is
     * set need notifyDataSetChanged.
     */
    public ArrayList<TutorialPage> pages = new ArrayList<>();

    public TutorialPagerAdapter(FragmentManager fragmentManager) {
        // Only the page on screen is resumed. The state adapter may also destroy pages that are
        // off screen and save their state.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        // TutorialItemFragment loads its "position" as the drawable to show.
        TutorialItemFragment fragment = new TutorialItemFragment();
        // An index outside pages makes ArrayList.get throw.
        fragment.position = pages.get(position).drawableRes;
        return fragment;
    }

    @Override
    public int getCount() {
        return pages.size();
    }
}
