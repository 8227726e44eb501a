/*
 * Turns the add-to-cellar panel's new-list tap into a MyCellarCreateNewListFragment push.
 */
package com.wine.app.listener;

import android.view.View;

import com.zenronix.wine.Adapter.SearchResultListAdapter;
import com.zenronix.wine.Fragment.MyAccount.MyCellarCreateNewListFragment;
import com.zenronix.wine.Fragment.ScanAndBuy.SearchResultHolderFragment;

/**
 * "New list" in the add-to-cellar panel: closes the panel and opens the new-list page for the
 * product whose heart was tapped.
 */
public class NewListClickListener implements View.OnClickListener {
    private final SearchResultListAdapter adapter;

    public NewListClickListener(SearchResultListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // Toggled before the page is added, so the panel isn't left open behind it.
        adapter.toggleAddToCellarView();
        MyCellarCreateNewListFragment fragment = new MyCellarCreateNewListFragment();
        // selectedProduct must be non-null at this point, or getCode() throws.
        fragment.productCode = ((SearchResultHolderFragment) adapter.fragment).selectedProduct.getCode();
        fragment.navigateToProduct = false;
        // The fragment is fully set up before adapter.host adds it.
        adapter.host.addFragment(fragment);
    }
}
