/*
 * Holds a GetRatedEntriesResponse on a BaseEvent subclass. The field is public and is null until
 * setResponse assigns it.
 */
package com.zenronix.wine.Rest.Event;

import com.zenronix.wine.Rest.Model.Response.GetRatedEntriesResponse;

import d.c.a.e.BaseEvent;

public class GetRatedEntriesEvent extends BaseEvent {

    public GetRatedEntriesResponse response;

    public GetRatedEntriesResponse getResponse() {
        return response;
    }

    public void setResponse(GetRatedEntriesResponse response) {
        this.response = response;
    }
}
