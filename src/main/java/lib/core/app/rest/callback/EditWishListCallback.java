/*
 * Pairs the plain string reply of a wish list rename with EditMyCellarNameEvent, with a new event
 * for each callback instance.
 */
package lib.core.app.rest.callback;

import com.zenronix.wine.Rest.Event.EditMyCellarNameEvent;
import com.zenronix.wine.Rest.Model.Response.ReturnStringResponse;

import app.wine.core.rest.callback.EventCallback;

/** Posts EditMyCellarNameEvent with a wish list renamed. */
public class EditWishListCallback extends EventCallback<ReturnStringResponse, EditMyCellarNameEvent> {
    public EditWishListCallback() {
        super(new EditMyCellarNameEvent());
    }
}
