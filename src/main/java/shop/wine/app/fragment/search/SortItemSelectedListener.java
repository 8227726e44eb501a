/*
 * Applies a newly picked sort by replacing the old sort key's text in the host's query, and in the
 * filter adapter's query when one exists. It then reloads from page 0.
 */
package shop.wine.app.fragment.search;

import android.view.View;
import android.widget.AdapterView;

import com.zenronix.wine.Fragment.ScanAndBuy.SearchResultHolderFragment;

import app.wine.core.util.ApiClient;

/**
 * A sort picked in the spinner: the query's sort key is swapped and the results load again from
 * the first page. The spinner also reports the selection the host sets itself; that one is the
 * current sort and is ignored.
 */
public class SortItemSelectedListener implements AdapterView.OnItemSelectedListener {

    public final SearchResultHolderFragment fragment;

    public SortItemSelectedListener(SearchResultHolderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // sortKeys lines up with the spinner's labels, so the position picks the key.
        String sort = fragment.sortKeys.get(position);
        // Re-picking the current sort sends no request.
        if (sort.equals(fragment.currentSort)) {
            return;
        }
        // The filter adapter may be null here. When it exists, it gets the same swap so the filter
        // panel searches with the new sort.
        if (fragment.filterAdapter != null) {
            // String.replace swaps every occurrence: with currentSort "price-asc" and "price-desc"
            // picked, "merlot:price-asc" becomes "merlot:price-desc".
            fragment.filterAdapter.currentQuery = fragment.filterAdapter.currentQuery.replace(fragment.currentSort, sort);
        }
        fragment.currentQuery = fragment.currentQuery.replace(fragment.currentSort, sort);
        fragment.resetAndShowLoading();
        // Page 0, because a new sort reorders every page.
        ApiClient.getInstance(fragment.getContext()).searchProducts(fragment.currentQuery, 0);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
