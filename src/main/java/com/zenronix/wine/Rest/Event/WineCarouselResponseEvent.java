/*
 * Holds a WineCarouselResponse in a BaseEvent, exposed both as a public field and through
 * getResponse and setResponse.
 */
package com.zenronix.wine.Rest.Event;

import com.zenronix.wine.Rest.Model.Response.WineCarouselResponse;

import d.c.a.e.BaseEvent;

public class WineCarouselResponseEvent extends BaseEvent {

    public WineCarouselResponse response;

    public WineCarouselResponse getResponse() {
        return response;
    }

    public void setResponse(WineCarouselResponse response) {
        this.response = response;
    }

}
