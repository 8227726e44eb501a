/*
 * Account callback that picks one of two event types when it is built, so one LoginResponse
 * callback serves both the error-handling and the quiet account flows.
 */
package app.wine.shared.rest.callback;

import com.zenronix.wine.Rest.Event.MyAccountResponseEvent;
import com.zenronix.wine.Rest.Event.MyAccountResponseWithoutErrorHandlingEvent;
import com.zenronix.wine.Rest.Model.Response.LoginResponse;

import app.wine.core.rest.callback.EventCallback;
import d.c.a.e.BaseEvent;

/**
 * Posts the member's account: as MyAccountResponseEvent (errorHandling) or as
 * MyAccountResponseWithoutErrorHandlingEvent, with the event's two flags (callMyAccount,
 * callMemberQuery) set as given.
 */
public class MyAccountCallback extends EventCallback<LoginResponse, BaseEvent> {
    /**
     * There is no explicit super call, so EventCallback's no-argument constructor runs first and
     * the event field is filled in afterwards.
     */
    public MyAccountCallback(boolean callMyAccount, boolean callMemberQuery, boolean errorHandling) {
        // errorHandling alone chooses the event class, and the event is built and flagged here in
        // the constructor, before any response exists.
        if (errorHandling) {
            MyAccountResponseEvent accountEvent = new MyAccountResponseEvent();
            accountEvent.setCallMyAccount(callMyAccount);
            accountEvent.setCallMemberQuery(callMemberQuery);
            event = accountEvent;
        } else {
            MyAccountResponseWithoutErrorHandlingEvent accountEvent = new MyAccountResponseWithoutErrorHandlingEvent();
            accountEvent.setCallMyAccount(callMyAccount);
            event = accountEvent;
        }
    }
}
