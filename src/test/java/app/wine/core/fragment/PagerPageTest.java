/*
 * Checks that a fragment nested in a ViewPager opens new pages in the activity's container. A Host
 * fragment builds a one-page pager in its child fragment manager. The test attaches the host to
 * android.R.id.content, lets the pager attach its page, and calls addFragment on that page. It
 * then checks the container id and the manager the new page lands in.
 */
package app.wine.core.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A page of a pager inside a page (the history tabs) opens its pages over the host page. */
@RunWith(RobolectricTestRunner.class)
public class PagerPageTest {

    /**
     * A bare View is all the page needs to attach.
     */
    public static class Page extends BaseFragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
            return new View(inflater.getContext());
        }
    }

    public static class Host extends BaseFragment {
        /**
         * One instance kept as a field, so the test can reach the page the pager shows.
         */
        final Page page = new Page();

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
            ViewPager pager = new ViewPager(inflater.getContext());
            // FragmentPagerAdapter adds pages into the ViewPager by its id, so the pager needs a
            // unique one.
            pager.setId(View.generateViewId());
            // Using the child fragment manager makes the page a nested fragment of the host, which
            // is the case under test.
            pager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                @Override
                public Fragment getItem(int position) {
                    return page;
                }

                @Override
                public int getCount() {
                    return 1;
                }
            });
            return pager;
        }
    }

    @Test
    public void pagerPageOpensPagesInTheHostsContainer() {
        // setup() drives the activity through create, start and resume.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Host host = new Host();
        // commitNow attaches the host at once. Idling the main looper then lets the pager attach
        // its page.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, host).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        Page opened = new Page();
        // The page's own container is the pager, so this shows that addFragment goes up to the
        // host's container.
        host.page.addFragment(opened);
        shadowOf(Looper.getMainLooper()).idle();

        // A nested page reports its host's container, android.R.id.content.
        assertEquals(android.R.id.content, host.page.getContainerId());
        // The new page belongs to the activity's manager, not the host's child manager, so it is
        // shown over the host.
        assertSame(activity.getSupportFragmentManager(), opened.getParentFragmentManager());
        assertEquals(android.R.id.content, opened.getId());
    }
}
