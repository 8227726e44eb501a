/*
 * Forwards a heart tap on a search-result row to the hosting search fragment.
 */
package com.wine.app.listener;

import android.view.View;

import com.zenronix.wine.Adapter.SearchResultListAdapter;
import com.zenronix.wine.Fragment.ScanAndBuy.SearchResultHolderFragment;
import com.zenronix.wine.Rest.Model.Response.ProductDetailResponse;

/** A search-result row's heart: adds the product to a wish list, or confirms its removal. */
public class LikeClickListener implements View.OnClickListener {
    private final SearchResultListAdapter adapter;
    /**
     * Position and product are fixed when the listener is made, so a rebound row needs a new
     * listener.
     */
    private final int position;
    private final ProductDetailResponse product;

    public LikeClickListener(SearchResultListAdapter adapter, int position, ProductDetailResponse product) {
        this.adapter = adapter;
        this.position = position;
        this.product = product;
    }

    /**
     * The adapter's fragment must be a SearchResultHolderFragment, or the cast throws
     * ClassCastException.
     */
    @Override
    public void onClick(View v) {
        ((SearchResultHolderFragment) adapter.fragment).toggleWishlistProduct(position, product);
    }
}
