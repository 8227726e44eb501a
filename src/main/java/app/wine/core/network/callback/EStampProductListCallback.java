/*
 * A constructor-only subclass. The inherited handling decides success, parses any error JSON and
 * attaches the EStampProductListResponse to this event before posting it.
 */
package app.wine.core.network.callback;

import app.wine.core.event.message.EStampProductListEvent;
import com.zenronix.wine.Rest.Model.Response.EStampProductListResponse;

import app.wine.core.rest.callback.EventCallback;

/** Posts EStampProductListEvent with the e-stamp programmes and their products. */
public class EStampProductListCallback extends EventCallback<EStampProductListResponse, EStampProductListEvent> {
    public EStampProductListCallback() {
        super(new EStampProductListEvent());
    }
}
