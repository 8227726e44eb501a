/*
 * A constructor-only subclass. The created wish list, or the error fields on failure, reach
 * CreateMGMWishlistEvent through the inherited delivery.
 */
package app.wine.core.rest.callback;

import com.zenronix.wine.Rest.Event.CreateMGMWishlistEvent;
import com.zenronix.wine.Rest.Model.Response.CreateMGMWishlistResponse;

/** Posts CreateMGMWishlistEvent with a shared (referral) wish list created. */
public class MgmWishlistCallback extends EventCallback<CreateMGMWishlistResponse, CreateMGMWishlistEvent> {
    public MgmWishlistCallback() {
        super(new CreateMGMWishlistEvent());
    }
}
