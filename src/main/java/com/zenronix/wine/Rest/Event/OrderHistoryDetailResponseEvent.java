/*
 * Holds an OrderHistoryDetailResponse on a BaseEvent subclass. The public field is null until
 * setResponse assigns it.
 */
package com.zenronix.wine.Rest.Event;

import com.zenronix.wine.Rest.Model.Response.OrderHistoryDetailResponse;

import d.c.a.e.BaseEvent;

public class OrderHistoryDetailResponseEvent extends BaseEvent {


    public OrderHistoryDetailResponse response;

    public OrderHistoryDetailResponse getResponse() {
        return response;
    }

    public void setResponse(OrderHistoryDetailResponse response) {
        this.response = response;
    }
}
