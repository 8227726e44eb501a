/*
 * Computes one visibility value and applies it to the show-more text and both divider views
 * together. For example, a 5-line note gives GONE, and an 8-line note gives VISIBLE unless
 * tastingNoteExpanded is true.
 */
package app.wine.core.fragment.product;

import android.view.View;

import com.zenronix.wine.Fragment.MyAccount.ProductDetailFragment;

/**
 * After a tab is tapped again: "show more" is shown only for a tasting note of 6 or more lines that
 * is not expanded, as after a tab change.
 */
public class TabSwitchTask implements Runnable {
    private final ProductDetailFragment fragment;

    public TabSwitchTask(ProductDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        int visibility = fragment.tvTastNote.getLineCount() < 6 || fragment.tastingNoteExpanded ? View.GONE : View.VISIBLE;
        fragment.tvShowMore.setVisibility(visibility);
        fragment.vShowViewLine.setVisibility(visibility);
        fragment.vShowView.setVisibility(visibility);
    }
}
