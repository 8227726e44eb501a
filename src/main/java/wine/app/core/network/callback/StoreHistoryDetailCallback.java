/*
 * Ties the store-purchase detail response type to a StoreHistoryDetailResponseEvent that
 * EventCallback fills and posts.
 */
package wine.app.core.network.callback;

import com.zenronix.wine.Rest.Event.StoreHistoryDetailResponseEvent;
import com.zenronix.wine.Rest.Model.Response.StoreHistoryDetailResponse;

import app.wine.core.rest.callback.EventCallback;

/** Posts StoreHistoryDetailResponseEvent with a store purchase's details. */
public class StoreHistoryDetailCallback extends EventCallback<StoreHistoryDetailResponse, StoreHistoryDetailResponseEvent> {
    public StoreHistoryDetailCallback() {
        // Each callback instance carries its own event object.
        super(new StoreHistoryDetailResponseEvent());
    }
}
