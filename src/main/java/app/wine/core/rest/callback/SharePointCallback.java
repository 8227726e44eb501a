/*
 * Pairs ReturnStringResponse with ValidateSharePointEvent; the base class posts the event for both
 * successful and failed replies.
 */
package app.wine.core.rest.callback;

import com.zenronix.wine.Rest.Event.ValidateSharePointEvent;
import com.zenronix.wine.Rest.Model.Response.ReturnStringResponse;

/** Posts ValidateSharePointEvent with the check of a receiver of shared points. */
public class SharePointCallback extends EventCallback<ReturnStringResponse, ValidateSharePointEvent> {
    public SharePointCallback() {
        super(new ValidateSharePointEvent());
    }
}
