/*
 * Binds MgmDetailsResponse to MgmDetailsEvent. Use one instance per request, since the event
 * object is reused on delivery.
 */
package app.wine.core.rest.callback;

import com.zenronix.wine.Rest.Event.MgmDetailsEvent;
import com.zenronix.wine.Rest.Model.Response.MgmDetailsResponse;

/** Posts MgmDetailsEvent with the member's referral details. */
public class MgmDetailsCallback extends EventCallback<MgmDetailsResponse, MgmDetailsEvent> {
    public MgmDetailsCallback() {
        super(new MgmDetailsEvent());
    }
}
