/*
 * Scrolls the main view so that the tab section's position becomes the scroll offset.
 */
package shared.wine.app.fragment.account;

import com.zenronix.wine.Fragment.MyAccount.PointRedemptionProductDetailFragment;

/** After a tab is tapped again: scrolls the page to the tab section. */
public class TabScrollRunnable implements Runnable {
    private final PointRedemptionProductDetailFragment fragment;

    public TabScrollRunnable(PointRedemptionProductDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // getX and getY are measured relative to the section's parent and are cut to whole pixels.
        // Running as a posted Runnable lets them be read after layout has set them.
        fragment.nvMain.scrollTo((int) fragment.llTabSection.getX(), (int) fragment.llTabSection.getY());
    }
}
