/*
 * Holds an InboxListResponse on a BaseEvent subclass. The type is shared with InboxListEvent, so
 * the class itself tells the two apart.
 */
package com.zenronix.wine.Rest.Event;

import com.zenronix.wine.Rest.Model.Response.InboxListResponse;

import d.c.a.e.BaseEvent;

public class InboxFullListEvent extends BaseEvent {

    public InboxListResponse response;

    public InboxListResponse getResponse() {
        return response;
    }

    public void setResponse(InboxListResponse response) {
        this.response = response;
    }
}
