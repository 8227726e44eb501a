/*
 * Closes the filter dialog and leaves the pending-filter flag untouched.
 */
package shop.wine.app.fragment.search;

import android.view.View;

import com.zenronix.wine.Fragment.ScanAndBuy.SearchResultHolderFragment;

/** "Cancel" in the filter panel closes it; FilterDismissListener puts the results back. */
public class CancelClickListener implements View.OnClickListener {

    public final SearchResultHolderFragment fragment;

    public CancelClickListener(SearchResultHolderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // filterPending is left as it is, so the dismiss listener still sees the changes and
        // restores the earlier query.
        fragment.filterDialog.dismiss();
    }
}
