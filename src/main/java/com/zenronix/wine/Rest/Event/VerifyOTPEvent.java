/*
 * Wraps a VerifyOTPResponse in a BaseEvent; response is null until setResponse or a direct field
 * assignment sets it.
 */
package com.zenronix.wine.Rest.Event;

import com.zenronix.wine.Rest.Model.Response.VerifyOTPResponse;

import d.c.a.e.BaseEvent;

public class VerifyOTPEvent extends BaseEvent {
    public VerifyOTPResponse response;

    public VerifyOTPResponse getResponse() {
        return response;
    }

    public void setResponse(VerifyOTPResponse response) {
        this.response = response;
    }

}
