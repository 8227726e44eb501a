/*
 * Ties the receipt-number response type to a ReceiptNumberResponseEvent that EventCallback fills
 * and posts.
 */
package wine.app.core.network.callback;

import com.zenronix.wine.Rest.Event.ReceiptNumberResponseEvent;
import com.zenronix.wine.Rest.Model.Response.ReceiptNumberResponse;

import app.wine.core.rest.callback.EventCallback;

/** Posts ReceiptNumberResponseEvent with the receipt number of a store purchase (receipt service). */
public class ReceiptNumberCallback extends EventCallback<ReceiptNumberResponse, ReceiptNumberResponseEvent> {
    public ReceiptNumberCallback() {
        // A new event object for every callback, so two requests never share one.
        super(new ReceiptNumberResponseEvent());
    }
}
