/*
 * Chooses OneTimeSSOTokenResponseEvent as the event. A transport failure still posts it, with the
 * throwable's message and no error code.
 */
package app.wine.core.rest.callback;

import com.zenronix.wine.Rest.Event.OneTimeSSOTokenResponseEvent;
import com.zenronix.wine.Rest.Model.Response.OneTimeSSOTokenResponse;

/** Posts OneTimeSSOTokenResponseEvent with a one-time single sign-on token for a web page. */
public class OneTimeSSOTokenCallback extends EventCallback<OneTimeSSOTokenResponse, OneTimeSSOTokenResponseEvent> {
    public OneTimeSSOTokenCallback() {
        super(new OneTimeSSOTokenResponseEvent());
    }
}
