/*
 * Turns Enter in the search box into a new search. The keyboard is hidden, the host's keyword,
 * query and paging state are reset, and page 0 is requested. All other keys pass through.
 */
package shop.wine.app.fragment.search;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.zenronix.wine.Fragment.ScanAndBuy.SearchResultHolderFragment;

import app.wine.core.util.ApiClient;

/** Enter in the results page's search box searches the typed text from its first page. */
public class FilterKeyListener implements View.OnKeyListener {

    public final SearchResultHolderFragment fragment;

    public FilterKeyListener(SearchResultHolderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Non-Enter keys return false, so the box still handles them as typing.
        if (keyCode != KeyEvent.KEYCODE_ENTER) {
            return false;
        }
        String query = fragment.edt_search.getText().toString().trim();
        // Only Enter's key-up searches, so one press sends one request. A box that is empty or
        // holds only spaces sends nothing.
        if (event.getAction() == KeyEvent.ACTION_UP && !TextUtils.isEmpty(query)) {
            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            // Paging starts over to match the page-0 request below: no results yet, no loading row
            // expected, page index 0 and a size of 20.
            fragment.searchKeyword = query;
            fragment.currentQuery = query;
            fragment.hasResults = false;
            fragment.isLoadingMore = false;
            fragment.pageIndex = 0;
            fragment.pageSize = 20;
            ApiClient.getInstance(fragment.getContext()).searchProducts(query, 0);
        }
        // Every Enter event is consumed, whether or not a search ran.
        return true;
    }
}
