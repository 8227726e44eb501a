/*
 * Holds a QrCodeValidateResponse on a BaseEvent subclass. The public field is null until
 * setResponse assigns it.
 */
package com.zenronix.wine.Rest.Event;

import com.zenronix.wine.Rest.Model.Response.QrCodeValidateResponse;

import d.c.a.e.BaseEvent;

public class QrCodeValidateEvent extends BaseEvent {


    public QrCodeValidateResponse response;

    public QrCodeValidateResponse getResponse() {
        return response;
    }

    public void setResponse(QrCodeValidateResponse response) {
        this.response = response;
    }
}
