/*
 * Clears the deferred add-to-cart flag so that ConfigCallback will not request the sign-on token,
 * then removes the overlay shown while the purchase waited.
 */
package app.wine.core.fragment.product;

import com.zenronix.wine.Fragment.MyAccount.ProductDetailFragment;

import app.wine.core.util.AppState;

/** "Update" on the update dialog while buying waited for the config: the purchase is dropped. */
public class ConfigReadyAction implements Runnable {
    private final ProductDetailFragment fragment;

    public ConfigReadyAction(ProductDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        AppState.addToCartAfterConfig = false;
        fragment.hideLoadingOverlay();
    }
}
