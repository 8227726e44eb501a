/*
 * A separate type from LoginResponseEvent, with the same single response field.
 */
package com.zenronix.wine.Rest.Event;

import com.zenronix.wine.Rest.Model.Response.LoginResponse;

import d.c.a.e.BaseEvent;

/**
 * Posted after a login or a verification has been handled, with the member's account.
 */
public class LoginResponseUpdateEvent extends BaseEvent {
    /**
     * Null until setResponse runs or the field is assigned directly.
     */
    public LoginResponse response;

    public LoginResponse getResponse() {
        return response;
    }

    public void setResponse(LoginResponse response) {
        this.response = response;
    }
}
