/*
 * Resumes whichever step waited for the app config, chosen by two AppState flags; the product-load
 * flag wins if both are set. Each flag is cleared before its work starts, so running this a second
 * time does nothing.
 */
package app.wine.core.fragment.product;

import com.zenronix.wine.Fragment.MyAccount.ProductDetailFragment;

import app.wine.core.rest.callback.OneTimeSSOTokenCallback;
import app.wine.core.util.ApiClient;
import app.wine.core.util.AppState;
import app.wine.core.util.ViewUtils;

/**
 * "Later" on the optional-update dialog of the product page: the step that waited for the config
 * goes on (the product is loaded, or the cart's one-time sign-on token is asked for).
 */
public class ConfigCallback implements Runnable {
    private final ProductDetailFragment fragment;

    public ConfigCallback(ProductDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        ApiClient api = ApiClient.getInstance(fragment.appContext);
        if (AppState.loadProductAfterConfig) {
            AppState.loadProductAfterConfig = false;
            // With no product held yet, it is fetched by code; otherwise the product already held
            // is bound without a network call.
            if (fragment.product == null) {
                api.getProductDetail(fragment.productCode);
            } else {
                fragment.bindProductDetail(fragment.product);
            }
        } else if (AppState.addToCartAfterConfig) {
            AppState.addToCartAfterConfig = false;
            // Set before the token request goes out, so the marker is in place when the reply
            // arrives.
            AppState.pendingAction = "pdp_buy";
            api.enqueue(api.service.generateOneTimeSSOToken(ViewUtils.buildSsoParams(fragment.buildAddToCartUrl())),
                    new OneTimeSSOTokenCallback());
        }
    }
}
