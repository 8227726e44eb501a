/*
 * Drops every filter from the host's current query, keeping the first two colon-separated fields.
 * It then resets the list and lets the filter adapter search again.
 */
package shop.wine.app.fragment.search;

import android.view.View;

import com.zenronix.wine.Fragment.ScanAndBuy.SearchResultHolderFragment;

/**
 * "Clear all" in the filter panel: searches again with only the keyword and the sort of the
 * current query ("merlot:price-asc:country:France" becomes "merlot:price-asc").
 */
public class ClearAllClickListener implements View.OnClickListener {

    public final SearchResultHolderFragment fragment;

    public ClearAllClickListener(SearchResultHolderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The -1 limit keeps empty trailing fields, so "merlot:" splits into "merlot" and "", and
        // rebuilds as "merlot:".
        String[] parts = fragment.currentQuery.split(":", -1);
        // A query with no colon, such as "merlot", has one part and is kept whole.
        fragment.filterAdapter.query = parts.length > 1 ? parts[0] + ":" + parts[1] : parts[0];
        fragment.resetAndShowLoading();
        fragment.filterAdapter.refreshSearch();
    }
}
