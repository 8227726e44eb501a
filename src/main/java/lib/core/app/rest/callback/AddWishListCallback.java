/*
 * Pairs the new wish list response with AddWishListResponseEvent, giving the base EventCallback a
 * new event per callback instance.
 */
package lib.core.app.rest.callback;

import com.zenronix.wine.Rest.Event.AddWishListResponseEvent;
import com.zenronix.wine.Rest.Model.Response.AddWishListResponse;

import app.wine.core.rest.callback.EventCallback;

/** Posts AddWishListResponseEvent with a new wish list. */
public class AddWishListCallback extends EventCallback<AddWishListResponse, AddWishListResponseEvent> {
    public AddWishListCallback() {
        super(new AddWishListResponseEvent());
    }
}
