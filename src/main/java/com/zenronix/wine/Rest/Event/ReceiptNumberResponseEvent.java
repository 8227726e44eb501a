/*
 * Holds a ReceiptNumberResponse on a BaseEvent subclass. The public field is null until
 * setResponse assigns it.
 */
package com.zenronix.wine.Rest.Event;

import com.zenronix.wine.Rest.Model.Response.ReceiptNumberResponse;

import d.c.a.e.BaseEvent;

public class ReceiptNumberResponseEvent extends BaseEvent {


    public ReceiptNumberResponse response;

    public ReceiptNumberResponse getResponse() {
        return response;
    }

    public void setResponse(ReceiptNumberResponse response) {
        this.response = response;
    }
}
