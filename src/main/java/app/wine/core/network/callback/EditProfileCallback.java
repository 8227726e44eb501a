/*
 * Fixes the event type for profile updates. Everything else, including the session-expiry handling
 * on an E100003 error code, comes from the base callback.
 */
package app.wine.core.network.callback;

import com.zenronix.wine.Rest.Event.EditProfileEvent;
import com.zenronix.wine.Rest.Model.Response.ReturnStringResponse;

import app.wine.core.rest.callback.EventCallback;

/** Posts EditProfileEvent with a profile update. */
public class EditProfileCallback extends EventCallback<ReturnStringResponse, EditProfileEvent> {
    public EditProfileCallback() {
        super(new EditProfileEvent());
    }
}
