/*
 * Hands the add-to-cellar confirm tap to a static SearchResultHolderFragment method.
 */
package com.wine.app.listener;

import android.view.View;

import com.zenronix.wine.Adapter.SearchResultListAdapter;
import com.zenronix.wine.Fragment.ScanAndBuy.SearchResultHolderFragment;

/** The add-to-cellar panel's confirm button: adds the product to every checked wish list. */
public class RightButtonClickListener implements View.OnClickListener {
    private final SearchResultListAdapter adapter;

    public RightButtonClickListener(SearchResultListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // Passes the adapter's fragment (which must be a SearchResultHolderFragment), its
        // myCellarAdapter and the tapped view; all the work happens in that method.
        SearchResultHolderFragment.wishlistAddClick((SearchResultHolderFragment) adapter.fragment, adapter.myCellarAdapter, v);
    }
}
