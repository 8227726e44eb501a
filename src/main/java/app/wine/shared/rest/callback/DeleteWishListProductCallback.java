/*
 * Wish-list removal callback whose event carries the removed product's code.
 */
package app.wine.shared.rest.callback;

import com.zenronix.wine.Rest.Event.DeleteWishListProductEvent;
import com.zenronix.wine.Rest.Model.Response.ReturnStringResponse;

import app.wine.core.rest.callback.EventCallback;

/** Posts DeleteWishListProductEvent when a product has left a wish list, carrying its code. */
public class DeleteWishListProductCallback extends EventCallback<ReturnStringResponse, DeleteWishListProductEvent> {
    public DeleteWishListProductCallback(String productCode) {
        super(new DeleteWishListProductEvent());
        // Written onto the base class's event right after super, so the code is in place before
        // any response arrives.
        event.setProductCode(productCode);
    }
}
