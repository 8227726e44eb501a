package com.zenronix.wine.Rest.Event;

import com.zenronix.wine.Rest.Model.Response.RequestOTPResponse;

import d.c.a.e.b_2;

public class RequestOTPEvent extends b_2 {

    /**
     * Null until set; public, so callers may assign it without setResponse.
     */
    public RequestOTPResponse response;

    public RequestOTPResponse getResponse() {
        return response;
    }

    public void setResponse(RequestOTPResponse response) {
        this.response = response;
    }

}
