package com.zenronix.wine.Rest.Event;

import com.zenronix.wine.Rest.Model.Response.GetRatedEntriesResponse;

import d.c.a.e.b_2;

/**
 * Holds the rated entries response; response stays null until it is set.
 */
public class GetRatedEntriesEvent extends b_2 {

    public GetRatedEntriesResponse response;

    public GetRatedEntriesResponse getResponse() {
        return response;
    }

    public void setResponse(GetRatedEntriesResponse response) {
        this.response = response;
    }
}
