/*
 * Wraps a StaticContentResponse in a BaseEvent; response starts null, and only setResponse or
 * direct field assignment changes it.
 */
package com.zenronix.wine.Rest.Event;

import com.zenronix.wine.Rest.Model.Response.StaticContentResponse;

import d.c.a.e.BaseEvent;

public class StaticContentResponseEvent extends BaseEvent {

    public StaticContentResponse response;

    public StaticContentResponse getResponse() {
        return response;
    }

    public void setResponse(StaticContentResponse response) {
        this.response = response;
    }

}
