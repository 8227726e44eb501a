/*
 * Listens to the coupon page's three-page cover pager. Page 1 is the cover, and reaching page 0 or
 * 2 reveals the code. The scroll callbacks are left empty on purpose, and only the page selection
 * acts.
 */
package app.wine.core.fragment.account;

import androidx.viewpager.widget.ViewPager;

import com.zenronix.wine.Fragment.MyAccount.CouponDetailFragment;

import app.wine.core.util.ViewUtils;

/**
 * The coupon code's cover: swiping it off its middle page reveals the code, locks the cover open
 * and raises the screen brightness for scanning (restored when the page pauses).
 */
public class CoverPageChangeListener implements ViewPager.OnPageChangeListener {
    private final CouponDetailFragment fragment;

    public CoverPageChangeListener(CouponDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Pages 0 and 2 lie on either side of the middle page, so a swipe in either direction
        // counts as a reveal.
        if (position == 0 || position == 2) {
            // Disabling the pager is what locks the cover open.
            fragment.vpCover.setEnabled(false);
            fragment.useBrightness = true;
            // The brightness handle is stored on the fragment, and useBrightness is set first.
            fragment.brightnessObject = ViewUtils.applyBrightness(fragment.context, fragment.contentResolver, fragment.window, fragment.getFragmentManager(), fragment.getActivity());
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
