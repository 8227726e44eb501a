/*
 * Wraps an SSOTokenResponse in a BaseEvent; getResponse returns whatever setResponse last stored,
 * or null before any call.
 */
package com.zenronix.wine.Rest.Event;

import com.zenronix.wine.Rest.Model.Response.SSOTokenResponse;

import d.c.a.e.BaseEvent;

public class SSOTokenResponseEvent extends BaseEvent {

    public SSOTokenResponse response;

    public SSOTokenResponse getResponse() {
        return response;
    }

    public void setResponse(SSOTokenResponse response) {
        this.response = response;
    }

}
