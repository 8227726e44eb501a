package com.zenronix.wine.Rest.Event;

import com.zenronix.wine.Rest.Model.Response.StoreLocatorFilterListResponse;

import d.c.a.e.b_2;

public class StoreLocatorFilterListResponseEvent extends b_2 {

    /**
     * Null until set; public, so it can be assigned without calling setResponse.
     */
    public StoreLocatorFilterListResponse response;

    public StoreLocatorFilterListResponse getResponse() {
        return response;
    }

    public void setResponse(StoreLocatorFilterListResponse response) {
        this.response = response;
    }

}
