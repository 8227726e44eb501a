/*
 * Runs once the reviews are placed. It hides the loading overlay, then scrolls the main scroll
 * view back to its top-left corner.
 */
package shared.wine.app.fragment.account;

import com.zenronix.wine.Fragment.MyAccount.PointRedemptionProductDetailFragment;

/** Once the reviews are in place: the page is shown at its top, without the loading overlay. */
public class ReviewsTabScrollTask implements Runnable {
    private final PointRedemptionProductDetailFragment fragment;

    public ReviewsTabScrollTask(PointRedemptionProductDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.hideLoadingOverlay();
        fragment.nvMain.scrollTo(0, 0);
    }
}
