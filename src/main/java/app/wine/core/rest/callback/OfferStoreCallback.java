/*
 * The background flag and offerId are written onto the event at construction, before the request
 * is sent, and travel with whichever reply arrives.
 */
package app.wine.core.rest.callback;

import com.zenronix.wine.Rest.Event.StoreInventoryDetailResponseEvent;
import com.zenronix.wine.Rest.Model.Response.StoreInventoryResponse;

/** Posts StoreInventoryDetailResponseEvent with the stores of an in-store offer (offerId). */
public class OfferStoreCallback extends EventCallback<StoreInventoryResponse, StoreInventoryDetailResponseEvent> {
    public OfferStoreCallback(boolean background, String offerId) {
        super(new StoreInventoryDetailResponseEvent());
        event.setBackground(background, offerId);
    }
}
