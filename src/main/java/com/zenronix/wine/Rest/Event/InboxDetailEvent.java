/*
 * Holds an InboxDetailResponse on a BaseEvent subclass. The public field is null until setResponse
 * assigns it.
 */
package com.zenronix.wine.Rest.Event;

import com.zenronix.wine.Rest.Model.Response.InboxDetailResponse;

import d.c.a.e.BaseEvent;

public class InboxDetailEvent extends BaseEvent {


    public InboxDetailResponse response;

    public InboxDetailResponse getResponse() {
        return response;
    }

    public void setResponse(InboxDetailResponse response) {
        this.response = response;
    }
}
