/*
 * Handles "new list" in the add-to-cellar panel. It closes the panel through the host's static
 * handler, then pushes a new-list page carrying the selected product's code.
 */
package shop.wine.app.fragment.search;

import android.view.View;

import com.zenronix.wine.Fragment.MyAccount.MyCellarCreateNewListFragment;
import com.zenronix.wine.Fragment.ScanAndBuy.SearchResultHolderFragment;

/**
 * "New list" in the add-to-cellar panel: closes the panel and opens the new-list page for the
 * product whose heart was tapped.
 */
public class MyCellarNewListClick implements View.OnClickListener {

    public final SearchResultHolderFragment fragment;

    public MyCellarNewListClick(SearchResultHolderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Called first, so the panel is gone before the new page is added over the results.
        SearchResultHolderFragment.showAddToCellarPanelClick(fragment, v);
        MyCellarCreateNewListFragment newListFragment = new MyCellarCreateNewListFragment();
        // selectedProduct must already be set by the heart tap that opened the panel, or getCode
        // fails here.
        newListFragment.productCode = fragment.selectedProduct.getCode();
        newListFragment.navigateToProduct = false;
        fragment.addFragment(newListFragment);
    }
}
