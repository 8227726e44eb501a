/*
 * Clears the deferred product-load flag so that ConfigCallback will not load the product, then
 * hides the overlay that covered the page while it waited.
 */
package app.wine.core.fragment.product;

import com.zenronix.wine.Fragment.MyAccount.ProductDetailFragment;

import app.wine.core.util.AppState;

/** "Update" on the update dialog while the product waited for the config: the load is dropped. */
public class ConfigDialogAction implements Runnable {
    private final ProductDetailFragment fragment;

    public ConfigDialogAction(ProductDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        AppState.loadProductAfterConfig = false;
        fragment.hideLoadingOverlay();
    }
}
