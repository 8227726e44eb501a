/*
 * Checks run in order: a blocked click is dropped, and a guest gets a LoginRequiredEvent on the
 * app's event bus and nothing else. A member gets the add-to-cellar panel toggled, and the panel
 * opens at once even while the lists are still being fetched.
 */
package app.wine.core.fragment.product;

import android.view.View;

import com.zenronix.wine.Fragment.MyAccount.ProductDetailFragment;
import com.zenronix.wine.Utils.MyApplication;

import app.wine.core.util.ApiClient;
import app.wine.core.util.AppState;
import app.wine.core.util.UserSession;
import app.wine.shared.event.bus.LoginRequiredEvent;

/** The heart of the product page's top bar: the login prompt, or the add-to-cellar panel. */
public class WishListClickListener implements View.OnClickListener {
    private final ProductDetailFragment fragment;

    public WishListClickListener(ProductDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.isClickBlocked()) {
            return;
        }
        if (!UserSession.isLoggedIn) {
            MyApplication.getInstance().eventBus.post(new LoginRequiredEvent());
            return;
        }
        // lists not loaded yet (nothing has asked for them since the login): the panel fills on WishListUpdateEvent
        if (AppState.wishlists == null) {
            // Only a null list triggers a fetch; an empty list counts as already loaded.
            ApiClient.getInstance(v.getContext()).refreshWishlist();
        }
        fragment.toggleAddToMyCellarPanel();
    }
}
