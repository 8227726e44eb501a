/*
 * Clears the deferred-load flag first, so ConfigCallback will not load the product a second time.
 * It then shows the overlay and fetches the product by its code at once; the overlay stays until
 * something hides it again.
 */
package app.wine.core.fragment.product;

import com.zenronix.wine.Fragment.MyAccount.ProductDetailFragment;

import app.wine.core.util.ApiClient;
import app.wine.core.util.AppState;

/**
 * "Later" on the update dialog of a config check that came while the product still waited: the
 * product is loaded (its reviews and store stock follow its reply).
 */
public class ReviewFetchAction implements Runnable {
    private final ProductDetailFragment fragment;

    public ReviewFetchAction(ProductDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        AppState.loadProductAfterConfig = false;
        fragment.showLoadingOverlay();
        ApiClient.getInstance(fragment.appContext).getProductDetail(fragment.productCode);
    }
}
