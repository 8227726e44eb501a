/*
 * Only fixes the reply and event types; success, the error code and the ReturnStringResponse are
 * filled in by the inherited delivery when the reply arrives.
 */
package app.wine.core.network.callback;

import com.zenronix.wine.Rest.Event.DeleteAddressEvent;
import com.zenronix.wine.Rest.Model.Response.ReturnStringResponse;

import app.wine.core.rest.callback.EventCallback;

/** Posts DeleteAddressEvent with a delivery address deleted. */
public class DeleteAddressCallback extends EventCallback<ReturnStringResponse, DeleteAddressEvent> {
    public DeleteAddressCallback() {
        super(new DeleteAddressEvent());
    }
}
