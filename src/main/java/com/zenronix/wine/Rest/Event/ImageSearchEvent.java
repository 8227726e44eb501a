/*
 * Holds an ImageSearchResponse on a BaseEvent subclass. The public field is null until setResponse
 * assigns it.
 */
package com.zenronix.wine.Rest.Event;

import com.zenronix.wine.Rest.Model.Response.ImageSearchResponse;

import d.c.a.e.BaseEvent;

public class ImageSearchEvent extends BaseEvent {

    public ImageSearchResponse response;

    public ImageSearchResponse getResponse() {
        return response;
    }

    public void setResponse(ImageSearchResponse response) {
        this.response = response;
    }
}
