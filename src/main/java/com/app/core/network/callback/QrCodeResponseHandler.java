/*
 * Binds QrCodeGenerateResponse to a fresh QrCodeGenerateEvent through the shared EventCallback
 * base, adding no fields or logic of its own.
 */
package com.app.core.network.callback;

import com.zenronix.wine.Rest.Event.QrCodeGenerateEvent;
import com.zenronix.wine.Rest.Model.Response.QrCodeGenerateResponse;

import app.wine.core.rest.callback.EventCallback;

/** Posts QrCodeGenerateEvent with a member QR code generated (WineService). */
public class QrCodeResponseHandler extends EventCallback<QrCodeGenerateResponse, QrCodeGenerateEvent> {
    public QrCodeResponseHandler() {
        super(new QrCodeGenerateEvent());
    }
}
