/*
 * Binds the e-mail check reply type to its bus event by handing a new event object to
 * EventCallback.
 */
package common.app.core.rest.callback;

import com.zenronix.wine.Rest.Event.EmailValidationConnectCardEvent;
import com.zenronix.wine.Rest.Model.Response.ResultCodeResponse;

import app.wine.core.rest.callback.EventCallback;

/** Posts EmailValidationConnectCardEvent with the check whether an e-mail address is free. */
public class EmailValidationCallback extends EventCallback<ResultCodeResponse, EmailValidationConnectCardEvent> {
    public EmailValidationCallback() {
        // One event object is made for each callback instance, at construction.
        super(new EmailValidationConnectCardEvent());
    }
}
