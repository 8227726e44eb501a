package com.zenronix.wine.Rest.Event;

import com.zenronix.wine.Rest.Model.Response.ReceiptNumberResponse;

import d.c.a.e.b_2;

/**
 * Holds the receipt number response; response is null until setResponse is called.
 */
public class ReceiptNumberResponseEvent extends b_2 {


    public ReceiptNumberResponse response;

    public ReceiptNumberResponse getResponse() {
        return response;
    }

    public void setResponse(ReceiptNumberResponse response) {
        this.response = response;
    }
}
