/*
 * Ties the brand-list response type to a BrandListResponseEvent that EventCallback fills and
 * posts.
 */
package shop.wine.app.network.callback;

import com.zenronix.wine.Rest.Event.BrandListResponseEvent;
import com.zenronix.wine.Rest.Model.Response.BrandListResponse;

import app.wine.core.rest.callback.EventCallback;

/** Posts BrandListResponseEvent with the brand list. */
public class BrandListCallback extends EventCallback<BrandListResponse, BrandListResponseEvent> {
    public BrandListCallback() {
        // Each callback is built with a new event object, so separate requests do not share one.
        super(new BrandListResponseEvent());
    }
}
