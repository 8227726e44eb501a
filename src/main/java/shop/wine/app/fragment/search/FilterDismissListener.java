/*
 * Runs on every dismissal of the filter dialog. It acts only while filterPending is set, and then
 * restores the query held in filterSnapshot's response if it differs from the current one.
 */
package shop.wine.app.fragment.search;

import android.content.DialogInterface;

import com.zenronix.wine.Fragment.ScanAndBuy.SearchResultHolderFragment;

import app.wine.core.util.ApiClient;

/**
 * The filter panel closed without "Apply" (cancel, back or a tap outside): if filters were
 * changed meanwhile, the results are searched again with the query the panel was opened with.
 */
public class FilterDismissListener implements DialogInterface.OnDismissListener {

    public final SearchResultHolderFragment fragment;

    public FilterDismissListener(SearchResultHolderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Apply clears this flag before dismissing, so its dismissal stops here.
        if (!fragment.filterPending) {
            return;
        }
        // Cleared first, so a second dismissal does not search again.
        fragment.filterPending = false;
        String query = fragment.filterSnapshot.getResponse().getCurrentQuery();
        // If the filters ended up back at the starting query, the shown results already match and
        // no request is sent.
        if (!query.equals(fragment.currentQuery)) {
            fragment.resetAndShowLoading();
            // currentQuery is updated before the request, so paging and sort changes work on the
            // restored query. The search starts at page 0.
            fragment.currentQuery = query;
            ApiClient.getInstance(fragment.getContext()).searchProducts(query, 0);
        }
    }
}
