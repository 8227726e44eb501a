/*
 * Wraps a WineBlogResponse in a BaseEvent; getResponse returns null until setResponse has stored a
 * value.
 */
package com.zenronix.wine.Rest.Event;

import com.zenronix.wine.Rest.Model.Response.WineBlogResponse;

import d.c.a.e.BaseEvent;

public class WineBlogResponseEvent extends BaseEvent {

    public WineBlogResponse response;

    public WineBlogResponse getResponse() {
        return response;
    }

    public void setResponse(WineBlogResponse response) {
        this.response = response;
    }

}
