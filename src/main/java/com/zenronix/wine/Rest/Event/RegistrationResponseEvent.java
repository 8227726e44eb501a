/*
 * Holds a RegistrationResponse on a BaseEvent subclass. The public field is null until setResponse
 * stores a value.
 */
package com.zenronix.wine.Rest.Event;

import com.zenronix.wine.Rest.Model.Response.RegistrationResponse;

import d.c.a.e.BaseEvent;

public class RegistrationResponseEvent extends BaseEvent {

    public RegistrationResponse response;

    public RegistrationResponse getResponse() {
        return response;
    }

    public void setResponse(RegistrationResponse response) {
        this.response = response;
    }
}
