/*
 * Pairs the plain string reply of a password change with ChangePasswordEvent, handing the base
 * EventCallback a new event per callback.
 */
package internal.app.core.network.callback;

import com.zenronix.wine.Rest.Event.ChangePasswordEvent;
import com.zenronix.wine.Rest.Model.Response.ReturnStringResponse;

import app.wine.core.rest.callback.EventCallback;

/** Posts ChangePasswordEvent with a password change. */
public class ChangePasswordCallback extends EventCallback<ReturnStringResponse, ChangePasswordEvent> {
    public ChangePasswordCallback() {
        super(new ChangePasswordEvent());
    }
}
