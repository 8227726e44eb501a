/*
 * Carries a VisionImageSearchResponse in a BaseEvent; the getter returns the stored reference
 * itself, so changes made through it affect the shared response object.
 */
package com.zenronix.wine.Rest.Event;

import com.zenronix.wine.Rest.Model.Response.VisionImageSearchResponse;

import d.c.a.e.BaseEvent;

public class VisionImageSearchEvent extends BaseEvent {

    public VisionImageSearchResponse response;

    public VisionImageSearchResponse getResponse() {
        return response;
    }

    public void setResponse(VisionImageSearchResponse response) {
        this.response = response;
    }

}
