/*
 * Holds a LogoutResponse on a BaseEvent subclass. The public field is null until setResponse
 * assigns it.
 */
package com.zenronix.wine.Rest.Event;

import com.zenronix.wine.Rest.Model.Response.LogoutResponse;

import d.c.a.e.BaseEvent;

public class LogoutResponseEvent extends BaseEvent {

    public LogoutResponse response;

    public LogoutResponse getResponse() {
        return response;
    }

    public void setResponse(LogoutResponse response) {
        this.response = response;
    }
}
