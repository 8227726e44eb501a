/*
 * Binds the point balance response type to a fresh PointBalanceEvent; EventCallback does the work,
 * and each instance owns its event, so create one per request.
 */
package app.core.shared.rest.callback;

import com.zenronix.wine.Rest.Event.PointBalanceEvent;
import com.zenronix.wine.Rest.Model.Response.PointBalanceResponse;

import app.wine.core.rest.callback.EventCallback;

/** Posts PointBalanceEvent with the member's point balance. */
public class PointBalanceCallback extends EventCallback<PointBalanceResponse, PointBalanceEvent> {
    public PointBalanceCallback() {
        super(new PointBalanceEvent());
    }
}
