/*
 * Wraps a ReturnStringResponse in a BaseEvent. The field starts as a new empty instance, so
 * getResponse is non-null unless null is explicitly set.
 */
package com.zenronix.wine.Rest.Event;

import com.zenronix.wine.Rest.Model.Response.ReturnStringResponse;

import d.c.a.e.BaseEvent;

public class TransferVoucherEvent extends BaseEvent {

    public ReturnStringResponse response = new ReturnStringResponse();

    public ReturnStringResponse getResponse() {
        return response;
    }

    public void setResponse(ReturnStringResponse response) {
        this.response = response;
    }

}
