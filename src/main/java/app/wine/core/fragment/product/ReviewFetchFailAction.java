/*
 * Has the same effect as ConfigDialogAction: the deferred-load flag is cleared so that no later
 * step loads the product, and the overlay is hidden, leaving the page without product data.
 */
package app.wine.core.fragment.product;

import com.zenronix.wine.Fragment.MyAccount.ProductDetailFragment;

import app.wine.core.util.AppState;

/** "Update" on the update dialog of that config check: the product is not loaded. */
public class ReviewFetchFailAction implements Runnable {
    private final ProductDetailFragment fragment;

    public ReviewFetchFailAction(ProductDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        AppState.loadProductAfterConfig = false;
        fragment.hideLoadingOverlay();
    }
}
