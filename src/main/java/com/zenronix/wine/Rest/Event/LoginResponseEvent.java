/*
 * An event carrying a login reply; response is public and also has a getter and a setter.
 */
package com.zenronix.wine.Rest.Event;

import com.zenronix.wine.Rest.Model.Response.LoginResponse;

import d.c.a.e.BaseEvent;

/**
 * The reply of a login: the member's profile on success.
 */
public class LoginResponseEvent extends BaseEvent {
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
