/*
 * Member-query callback that reuses the account response type, LoginResponse, but reports through
 * MyAccountResponseWithoutErrorHandlingEvent, leaving that event's flags at their defaults.
 */
package app.wine.shared.rest.callback;

import com.zenronix.wine.Rest.Event.MyAccountResponseWithoutErrorHandlingEvent;
import com.zenronix.wine.Rest.Model.Response.LoginResponse;

import app.wine.core.rest.callback.EventCallback;

/** Posts MyAccountResponseWithoutErrorHandlingEvent with the member query that follows an account refresh; its own event, so that the account handlers don't ask again. */
public class MemberQueryCallback extends EventCallback<LoginResponse, MyAccountResponseWithoutErrorHandlingEvent> {
    public MemberQueryCallback() {
        super(new MyAccountResponseWithoutErrorHandlingEvent());
    }
}
