/*
 * Binds the shared-list reply to its event. If the error code is E100003, the inherited delivery
 * clears the session and posts SessionExpiredEvent first.
 */
package app.wine.core.rest.callback;

import com.zenronix.wine.Rest.Event.GetWishListEntriesByTokenDetailsEvent;
import com.zenronix.wine.Rest.Model.Response.GetWishListEntriesByTokenDetailsResponse;

/** Posts GetWishListEntriesByTokenDetailsEvent with a wish list shared by a link. */
public class WishListEntriesByTokenCallback extends EventCallback<GetWishListEntriesByTokenDetailsResponse, GetWishListEntriesByTokenDetailsEvent> {
    public WishListEntriesByTokenCallback() {
        super(new GetWishListEntriesByTokenDetailsEvent());
    }
}
