/*
 * Resets the tab bar to the first tab and shows only the description section, hiding the tasting
 * note and review sections.
 */
package shared.wine.app.fragment.account;

import android.view.View;

import com.zenronix.wine.Fragment.MyAccount.PointRedemptionProductDetailFragment;

/**
 * After the reviews tab was added (setTabData rebuilds the tabs): the description tab is the
 * current one again, with its section shown.
 */
public class ReviewsTabUpdateTask implements Runnable {
    private final PointRedemptionProductDetailFragment fragment;

    public ReviewsTabUpdateTask(PointRedemptionProductDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Index 0 is the description tab. The visibility changes that follow keep the shown
        // section in step with the selected tab.
        fragment.tlLayout.setCurrentTab(0);
        fragment.lldescriptionTab.setVisibility(View.VISIBLE);
        fragment.rlTastingNote.setVisibility(View.GONE);
        fragment.llReviewsTab.setVisibility(View.GONE);
    }
}
