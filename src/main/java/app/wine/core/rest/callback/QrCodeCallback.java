/*
 * Binds only the event type. A failed check posts QrCodeValidateEvent with isSuccess false and the
 * error code set.
 */
package app.wine.core.rest.callback;

import com.zenronix.wine.Rest.Event.QrCodeValidateEvent;
import com.zenronix.wine.Rest.Model.Response.QrCodeValidateResponse;

/** Posts QrCodeValidateEvent with a scanned member QR code checked (WineService). */
public class QrCodeCallback extends EventCallback<QrCodeValidateResponse, QrCodeValidateEvent> {
    public QrCodeCallback() {
        super(new QrCodeValidateEvent());
    }
}
