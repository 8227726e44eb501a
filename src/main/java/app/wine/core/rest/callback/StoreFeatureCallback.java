/*
 * The reply type is a list of offers. On success it is passed as it is to the event's setResponse,
 * which is found by reflection.
 */
package app.wine.core.rest.callback;

import com.zenronix.wine.Rest.Event.StoreFeatureOfferEvent;
import com.zenronix.wine.Rest.Model.Response.StoreFeatureOfferResponse;

import java.util.ArrayList;

/** Posts StoreFeatureOfferEvent with the in-store offers. */
public class StoreFeatureCallback extends EventCallback<ArrayList<StoreFeatureOfferResponse>, StoreFeatureOfferEvent> {
    public StoreFeatureCallback() {
        super(new StoreFeatureOfferEvent());
    }
}
