/*
 * Holds an EmptyResponse on a BaseEvent subclass. The field is public and is null until it is set.
 */
package com.zenronix.wine.Rest.Event;

import com.zenronix.wine.Rest.Model.Response.EmptyResponse;

import d.c.a.e.BaseEvent;

public class EmptyResponseEvent extends BaseEvent {


    public EmptyResponse response;

    public EmptyResponse getResponse() {
        return response;
    }

    public void setResponse(EmptyResponse response) {
        this.response = response;
    }
}
