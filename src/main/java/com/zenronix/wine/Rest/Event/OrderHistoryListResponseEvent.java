/*
 * Holds an OrderHistoryListResponse on a BaseEvent subclass. The public field is null until
 * setResponse assigns it.
 */
package com.zenronix.wine.Rest.Event;

import com.zenronix.wine.Rest.Model.Response.OrderHistoryListResponse;

import d.c.a.e.BaseEvent;

public class OrderHistoryListResponseEvent extends BaseEvent {

    public OrderHistoryListResponse response;

    public OrderHistoryListResponse getResponse() {
        return response;
    }

    public void setResponse(OrderHistoryListResponse response) {
        this.response = response;
    }
}
