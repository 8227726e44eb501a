/*
 * Pairs the plain string reply of a password reset with SetPasswordEvent, creating a new event per
 * callback for the base EventCallback to post.
 */
package d.c.a.l.a;

import com.zenronix.wine.Rest.Event.SetPasswordEvent;
import com.zenronix.wine.Rest.Model.Response.ReturnStringResponse;

import app.wine.core.rest.callback.EventCallback;

/** Posts SetPasswordEvent with a new password set with a reset token. */
public class SetPasswordCallback extends EventCallback<ReturnStringResponse, SetPasswordEvent> {
    public SetPasswordCallback() {
        super(new SetPasswordEvent());
    }
}
