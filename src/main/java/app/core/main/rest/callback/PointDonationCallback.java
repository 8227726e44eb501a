/*
 * Binds a result code response to a fresh PointDonationEvent; EventCallback does the work, and
 * each instance owns its event, so create one per request.
 */
package app.core.main.rest.callback;

import com.zenronix.wine.Rest.Event.PointDonationEvent;
import com.zenronix.wine.Rest.Model.Response.ResultCodeResponse;

import app.wine.core.rest.callback.EventCallback;

/** Posts PointDonationEvent with a donation of points. */
public class PointDonationCallback extends EventCallback<ResultCodeResponse, PointDonationEvent> {
    public PointDonationCallback() {
        super(new PointDonationEvent());
    }
}
