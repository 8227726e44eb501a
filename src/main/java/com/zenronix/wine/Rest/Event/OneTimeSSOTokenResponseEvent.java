/*
 * Holds a OneTimeSSOTokenResponse on a BaseEvent subclass. The public field is null until
 * setResponse stores a value.
 */
package com.zenronix.wine.Rest.Event;

import com.zenronix.wine.Rest.Model.Response.OneTimeSSOTokenResponse;

import d.c.a.e.BaseEvent;

public class OneTimeSSOTokenResponseEvent extends BaseEvent {

    public OneTimeSSOTokenResponse response;

    public OneTimeSSOTokenResponse getResponse() {
        return response;
    }

    public void setResponse(OneTimeSSOTokenResponse response) {
        this.response = response;
    }
}
