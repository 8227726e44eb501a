/*
 * Each construction passes a fresh BarcodeResponseEvent to EventCallback, so every callback
 * instance owns its own event object.
 */
package app.common.core.rest.callback;

import com.zenronix.wine.Rest.Event.BarcodeResponseEvent;
import com.zenronix.wine.Rest.Model.Response.BarcodeResponse;

import app.wine.core.rest.callback.EventCallback;

/** Posts BarcodeResponseEvent with an e-voucher's barcode. */
public class BarcodeCallback extends EventCallback<BarcodeResponse, BarcodeResponseEvent> {
    public BarcodeCallback() {
        super(new BarcodeResponseEvent());
    }
}
