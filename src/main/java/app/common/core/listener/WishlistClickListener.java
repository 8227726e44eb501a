/*
 * Passes the card's position and product to the search-result holder fragment, reached through the
 * adapter's callback; that fragment decides between adding and confirming removal.
 */
package app.common.core.listener;

import android.view.View;

import com.zenronix.wine.Adapter.SearchResultGridAdapter2;
import com.zenronix.wine.Fragment.ScanAndBuy.SearchResultHolderFragment;
import com.zenronix.wine.Rest.Model.Response.ProductDetailResponse;

/** A search-result card's heart: adds the product to a wish list, or confirms its removal. */
public class WishlistClickListener implements View.OnClickListener {
    private final SearchResultGridAdapter2 adapter;
    /**
     * The position is fixed when the listener is built; if items move later, it still points at
     * the old place.
     */
    private final int position;
    private final ProductDetailResponse product;

    public WishlistClickListener(SearchResultGridAdapter2 adapter, int position, ProductDetailResponse product) {
        this.adapter = adapter;
        this.position = position;
        this.product = product;
    }

    /**
     * The cast requires the adapter's callback to be a SearchResultHolderFragment; any other
     * callback type throws ClassCastException on a tap.
     */
    @Override
    public void onClick(View v) {
        ((SearchResultHolderFragment) adapter.callback).toggleWishlistProduct(position, product);
    }
}
