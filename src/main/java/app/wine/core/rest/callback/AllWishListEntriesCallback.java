/*
 * Binds the wish-list reply to its event. A failed reply still posts the event, with isSuccess
 * false and the parsed error attached.
 */
package app.wine.core.rest.callback;

import com.zenronix.wine.Rest.Event.GetAllWishListEntriesEvent;
import com.zenronix.wine.Rest.Model.Response.GetAllWishListEntriesResponse;

/** Posts GetAllWishListEntriesEvent with the entries of all the member's wish lists. */
public class AllWishListEntriesCallback extends EventCallback<GetAllWishListEntriesResponse, GetAllWishListEntriesEvent> {
    public AllWishListEntriesCallback() {
        super(new GetAllWishListEntriesEvent());
    }
}
