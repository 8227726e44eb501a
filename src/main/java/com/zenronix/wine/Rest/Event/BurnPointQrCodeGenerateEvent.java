/*
 * Overrides the QrCodeGenerateEvent getter and setter so they read and write this class's own
 * private field, which stays null until set.
 */
package com.zenronix.wine.Rest.Event;

import com.zenronix.wine.Rest.Model.Response.QrCodeGenerateResponse;

public class BurnPointQrCodeGenerateEvent extends QrCodeGenerateEvent {

    private QrCodeGenerateResponse response;

    @Override
    public QrCodeGenerateResponse getResponse() {
        return response;
    }

    @Override
    public void setResponse(QrCodeGenerateResponse response) {
        this.response = response;
    }


}
