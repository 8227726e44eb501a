/*
 * Binds the generic callback to the address reply. Its one Temp_ResponseEvent is refilled on every
 * reply, so each request needs its own instance.
 */
package app.wine.core.network.callback;

import com.zenronix.wine.Rest.Event.Temp_ResponseEvent;
import com.zenronix.wine.Rest.Model.Response.Temp_Response;

import app.wine.core.rest.callback.EventCallback;

/** Posts Temp_ResponseEvent with a delivery address created or edited. */
public class AddressCallback extends EventCallback<Temp_Response, Temp_ResponseEvent> {
    public AddressCallback() {
        super(new Temp_ResponseEvent());
    }
}
