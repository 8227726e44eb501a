/*
 * Holds a GiftIdeasNewResponse on a BaseEvent subclass. The field is public and reads as null
 * until setResponse stores a value.
 */
package com.zenronix.wine.Rest.Event;

import com.zenronix.wine.Rest.Model.Response.GiftIdeasNewResponse;

import d.c.a.e.BaseEvent;

public class GiftIdeasResponseEvent extends BaseEvent {

    public GiftIdeasNewResponse response;

    public GiftIdeasNewResponse getResponse() {
        return response;
    }

    public void setResponse(GiftIdeasNewResponse response) {
        this.response = response;
    }
}
