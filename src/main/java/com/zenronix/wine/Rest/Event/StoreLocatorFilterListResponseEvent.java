/*
 * Wraps a StoreLocatorFilterListResponse in a BaseEvent; getResponse returns the reference last
 * passed to setResponse, or null before that.
 */
package com.zenronix.wine.Rest.Event;

import com.zenronix.wine.Rest.Model.Response.StoreLocatorFilterListResponse;

import d.c.a.e.BaseEvent;

public class StoreLocatorFilterListResponseEvent extends BaseEvent {

    public StoreLocatorFilterListResponse response;

    public StoreLocatorFilterListResponse getResponse() {
        return response;
    }

    public void setResponse(StoreLocatorFilterListResponse response) {
        this.response = response;
    }

}
