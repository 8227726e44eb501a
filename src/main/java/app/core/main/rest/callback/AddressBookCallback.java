/*
 * Binds the address book response type to a fresh AddressBookResponseEvent; all handling lives in
 * EventCallback, and each instance creates its own event, so use one callback per request.
 */
package app.core.main.rest.callback;

import com.zenronix.wine.Rest.Event.AddressBookResponseEvent;
import com.zenronix.wine.Rest.Model.Response.AddressBookResponse;

import app.wine.core.rest.callback.EventCallback;

/** Posts AddressBookResponseEvent with the member's address book. */
public class AddressBookCallback extends EventCallback<AddressBookResponse, AddressBookResponseEvent> {
    public AddressBookCallback() {
        super(new AddressBookResponseEvent());
    }
}
