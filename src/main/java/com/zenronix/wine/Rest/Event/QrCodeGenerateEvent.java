/*
 * Holds a QrCodeGenerateResponse on a BaseEvent subclass. The field is private, so it can only be
 * reached through getResponse and setResponse.
 */
package com.zenronix.wine.Rest.Event;

import com.zenronix.wine.Rest.Model.Response.QrCodeGenerateResponse;

import d.c.a.e.BaseEvent;

public class QrCodeGenerateEvent extends BaseEvent {

    private QrCodeGenerateResponse response;

    public QrCodeGenerateResponse getResponse() {
        return response;
    }

    public void setResponse(QrCodeGenerateResponse response) {
        this.response = response;
    }
}
