/*
 * Handles Enter in the search box. Both the press and the release of Enter are consumed, but work
 * happens only on release and only for non-blank trimmed text. It then hides the keyboard, moves
 * the query to the end of recentSearches, has the fragment redraw that list and pushes a result
 * page into the fragment's own container.
 */
package app.wine.core.fragment.search;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.zenronix.wine.Fragment.ScanAndBuy.ScanAndBuySearchPageFragment;
import com.zenronix.wine.Fragment.ScanAndBuy.SearchResultHolderFragment;

/**
 * Enter in the search box: the text becomes the newest recent search (an older copy of it is
 * dropped) and its results open.
 */
public class SearchKeyListener implements View.OnKeyListener {

    public final ScanAndBuySearchPageFragment fragment;

    public SearchKeyListener(ScanAndBuySearchPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Other keys return false, so the box handles them normally.
        if (keyCode != KeyEvent.KEYCODE_ENTER) {
            return false;
        }
        String query = fragment.edtSearch.getText().toString().trim();
        if (event.getAction() == KeyEvent.ACTION_UP && !TextUtils.isEmpty(query)) {
            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            // the list is kept oldest first
            fragment.recentSearches.remove(query);
            fragment.recentSearches.add(query);
            fragment.refreshRecentSearchList();

            SearchResultHolderFragment resultFragment = new SearchResultHolderFragment();
            resultFragment.currentQuery = resultFragment.searchKeyword = query;
            fragment.addFragment(resultFragment, fragment.getContainerId());
        }
        return true;
    }
}
