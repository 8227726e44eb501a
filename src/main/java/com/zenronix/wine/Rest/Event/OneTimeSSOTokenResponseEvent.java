package com.zenronix.wine.Rest.Event;

import com.zenronix.wine.Rest.Model.Response.OneTimeSSOTokenResponse;

import d.c.a.e.b_2;

/**
 * Holds the one-time SSO token response; response is null until setResponse stores it.
 */
public class OneTimeSSOTokenResponseEvent extends b_2 {

    public OneTimeSSOTokenResponse response;

    public OneTimeSSOTokenResponse getResponse() {
        return response;
    }

    public void setResponse(OneTimeSSOTokenResponse response) {
        this.response = response;
    }
}
