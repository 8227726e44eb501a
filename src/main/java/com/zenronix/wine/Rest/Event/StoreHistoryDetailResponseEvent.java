/*
 * Wraps a StoreHistoryDetailResponse in a BaseEvent; the response stays null until setResponse is
 * called or the public field is assigned.
 */
package com.zenronix.wine.Rest.Event;

import com.zenronix.wine.Rest.Model.Response.StoreHistoryDetailResponse;

import d.c.a.e.BaseEvent;

public class StoreHistoryDetailResponseEvent extends BaseEvent {

    public StoreHistoryDetailResponse response;

    public StoreHistoryDetailResponse getResponse() {
        return response;
    }

    public void setResponse(StoreHistoryDetailResponse response) {
        this.response = response;
    }

}
