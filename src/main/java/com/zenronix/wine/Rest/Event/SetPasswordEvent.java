/*
 * Wraps a ReturnStringResponse in a BaseEvent; the response field is public, so it can be read or
 * replaced without going through the accessor pair.
 */
package com.zenronix.wine.Rest.Event;

import com.zenronix.wine.Rest.Model.Response.ReturnStringResponse;

import d.c.a.e.BaseEvent;

public class SetPasswordEvent extends BaseEvent {

    public ReturnStringResponse response;

    public ReturnStringResponse getResponse() {
        return response;
    }

    public void setResponse(ReturnStringResponse response) {
        this.response = response;
    }

}
