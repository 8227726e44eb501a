/*
 * Holds a StoreHistoryListResponse in a BaseEvent subclass, exposed both as a public field and
 * through the getResponse and setResponse pair.
 */
package com.zenronix.wine.Rest.Event;

import com.zenronix.wine.Rest.Model.Response.StoreHistoryListResponse;

import d.c.a.e.BaseEvent;

public class StoreHistoryListResponseEvent extends BaseEvent {

    public StoreHistoryListResponse response;

    public StoreHistoryListResponse getResponse() {
        return response;
    }

    public void setResponse(StoreHistoryListResponse response) {
        this.response = response;
    }

}
