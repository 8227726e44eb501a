/*
 * Wraps an UpdateInboxListResponse in a BaseEvent; getResponse returns the last value given to
 * setResponse, or null before any call.
 */
package com.zenronix.wine.Rest.Event;

import com.zenronix.wine.Rest.Model.Response.UpdateInboxListResponse;

import d.c.a.e.BaseEvent;

public class UpdateInboxStatusEvent extends BaseEvent {

    public UpdateInboxListResponse response;

    public UpdateInboxListResponse getResponse() {
        return response;
    }

    public void setResponse(UpdateInboxListResponse response) {
        this.response = response;
    }

}
