/*
 * Pairs the store features response with StoreFeatureEvent; the base EventCallback receives a new
 * event for each callback instance created.
 */
package d.c.a.l.a;

import com.zenronix.wine.Rest.Event.StoreFeatureEvent;
import com.zenronix.wine.Rest.Model.Response.StoreFeaturesResponse;

import app.wine.core.rest.callback.EventCallback;

/** Posts StoreFeatureEvent with the store features (WineService). */
public class StoreFeatureResponseCallback extends EventCallback<StoreFeaturesResponse, StoreFeatureEvent> {
    public StoreFeatureResponseCallback() {
        super(new StoreFeatureEvent());
    }
}
