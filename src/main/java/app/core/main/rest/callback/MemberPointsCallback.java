/*
 * Binds the member points response type to a fresh MemberPointsEvent; EventCallback does the work,
 * and each instance owns its event, so create one per request.
 */
package app.core.main.rest.callback;

import com.zenronix.wine.Rest.Event.MemberPointsEvent;
import com.zenronix.wine.Rest.Model.Response.MemberPointsResponse;

import app.wine.core.rest.callback.EventCallback;

/** Posts MemberPointsEvent with a member's points, for a donation. */
public class MemberPointsCallback extends EventCallback<MemberPointsResponse, MemberPointsEvent> {
    public MemberPointsCallback() {
        super(new MemberPointsEvent());
    }
}
