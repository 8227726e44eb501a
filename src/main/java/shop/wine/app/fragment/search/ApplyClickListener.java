/*
 * Keeps the filtered results by clearing the host's pending-filter flag, then closes the filter
 * dialog.
 */
package shop.wine.app.fragment.search;

import android.view.View;

import com.zenronix.wine.Fragment.ScanAndBuy.SearchResultHolderFragment;

/** "Apply" in the filter panel keeps the filtered results and closes the panel. */
public class ApplyClickListener implements View.OnClickListener {

    public final SearchResultHolderFragment fragment;

    public ApplyClickListener(SearchResultHolderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Cleared before dismiss so that FilterDismissListener, which returns early when
        // filterPending is false, keeps these results instead of searching again.
        fragment.filterPending = false;
        fragment.filterDialog.dismiss();
    }
}
