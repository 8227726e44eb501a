/*
 * Carries a StoreLocatorListResponse in a BaseEvent, readable through the public field or through
 * getResponse, both of which give the same reference.
 */
package com.zenronix.wine.Rest.Event;

import com.zenronix.wine.Rest.Model.Response.StoreLocatorListResponse;

import d.c.a.e.BaseEvent;

public class StoreLocatorListResponseEvent extends BaseEvent {

    public StoreLocatorListResponse response;

    public StoreLocatorListResponse getResponse() {
        return response;
    }

    public void setResponse(StoreLocatorListResponse response) {
        this.response = response;
    }

}
