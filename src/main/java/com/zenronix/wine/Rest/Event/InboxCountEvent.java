/*
 * Holds an InboxCountResponse on a BaseEvent subclass. The public field is null until setResponse
 * assigns it.
 */
package com.zenronix.wine.Rest.Event;

import com.zenronix.wine.Rest.Model.Response.InboxCountResponse;

import d.c.a.e.BaseEvent;

public class InboxCountEvent extends BaseEvent {


    public InboxCountResponse response;

    public InboxCountResponse getResponse() {
        return response;
    }

    public void setResponse(InboxCountResponse response) {
        this.response = response;
    }
}
