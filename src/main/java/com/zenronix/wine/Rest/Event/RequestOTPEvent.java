/*
 * Wraps a RequestOTPResponse in a BaseEvent; the public response field starts null and is filled
 * by setResponse or by direct assignment.
 */
package com.zenronix.wine.Rest.Event;

import com.zenronix.wine.Rest.Model.Response.RequestOTPResponse;

import d.c.a.e.BaseEvent;

public class RequestOTPEvent extends BaseEvent {

    public RequestOTPResponse response;

    public RequestOTPResponse getResponse() {
        return response;
    }

    public void setResponse(RequestOTPResponse response) {
        this.response = response;
    }

}
