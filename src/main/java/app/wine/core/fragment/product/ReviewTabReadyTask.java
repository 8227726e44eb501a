/*
 * Selects tab index 0 and sets both sections' visibility directly to match: summary shown, reviews
 * hidden. As a task, it can be run once the tab rebuild has happened.
 */
package app.wine.core.fragment.product;

import android.view.View;

import com.zenronix.wine.Fragment.MyAccount.ProductDetailFragment;

/**
 * After the reviews tab was added (setTabData rebuilds the tabs): the summary tab is the current
 * one again, with its section shown.
 */
public class ReviewTabReadyTask implements Runnable {
    private final ProductDetailFragment fragment;

    public ReviewTabReadyTask(ProductDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.tlLayout.setCurrentTab(0);
        fragment.llSummary.setVisibility(View.VISIBLE);
        fragment.llReviewsTab.setVisibility(View.GONE);
    }
}
