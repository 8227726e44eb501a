/*
 * Wraps a Temp_Response in a BaseEvent; response is null until setResponse or a direct assignment
 * fills it.
 */
package com.zenronix.wine.Rest.Event;

import com.zenronix.wine.Rest.Model.Response.Temp_Response;

import d.c.a.e.BaseEvent;

public class Temp_ResponseEvent extends BaseEvent {

    public Temp_Response response;

    public Temp_Response getResponse() {
        return response;
    }

    public void setResponse(Temp_Response response) {
        this.response = response;
    }

}
