package com.zenronix.wine.Rest.Event;

import com.zenronix.wine.Rest.Model.Response.UpdateInboxListResponse;

import d.c.a.e.b_2;

public class UpdateInboxStatusEvent extends b_2 {

    /**
     * Holds one UpdateInboxListResponse; getResponse returns null until setResponse is called.
     */
    public UpdateInboxListResponse response;

    public UpdateInboxListResponse getResponse() {
        return response;
    }

    public void setResponse(UpdateInboxListResponse response) {
        this.response = response;
    }

}
