/*
 * Holds a RegionDistrictsListResponse on a BaseEvent subclass. The public field is null until
 * setResponse assigns it, and getResponse returns that same reference.
 */
package com.zenronix.wine.Rest.Event;

import com.zenronix.wine.Rest.Model.Response.RegionDistrictsListResponse;

import d.c.a.e.BaseEvent;

public class RegionDistrictsListResponseEvent extends BaseEvent {

    public RegionDistrictsListResponse response;

    public RegionDistrictsListResponse getResponse() {
        return response;
    }

    public void setResponse(RegionDistrictsListResponse response) {
        this.response = response;
    }
}
