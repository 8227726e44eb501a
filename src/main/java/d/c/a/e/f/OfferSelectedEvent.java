/*
 * offer is null until set; the event itself holds one reply object.
 */
package d.c.a.e.f;

import com.zenronix.wine.Rest.Model.Response.StoreFeatureOfferResponse;

/** EventBus event: an in-store offer to show in detail, with its stores. */
public class OfferSelectedEvent {
    public StoreFeatureOfferResponse offer;
}
