/*
 * Binds the country code response type to a fresh CountryCodeEvent; EventCallback does the work,
 * and each instance owns its event, so create one per request.
 */
package app.core.main.rest.callback;

import com.zenronix.wine.Rest.Event.CountryCodeEvent;
import com.zenronix.wine.Rest.Model.Response.CountryCodeResponse;

import app.wine.core.rest.callback.EventCallback;

/** Posts CountryCodeEvent with the mobile number prefixes of the countries. */
public class CountryCodeCallback extends EventCallback<CountryCodeResponse, CountryCodeEvent> {
    public CountryCodeCallback() {
        super(new CountryCodeEvent());
    }
}
