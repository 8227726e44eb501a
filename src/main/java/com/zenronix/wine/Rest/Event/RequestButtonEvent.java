/*
 * Wraps a RequestButtonResponse and a click flag in a BaseEvent. The flag stays false until
 * setClick(true) is called, and response stays null until it is set or assigned directly.
 */
package com.zenronix.wine.Rest.Event;

import com.zenronix.wine.Rest.Model.Response.RequestButtonResponse;

import d.c.a.e.BaseEvent;

public class RequestButtonEvent extends BaseEvent {

    public RequestButtonResponse response;
    private boolean isClick;

    public RequestButtonResponse getResponse() {
        return response;
    }

    public boolean isClick() {
        return isClick;
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    public void setResponse(RequestButtonResponse response) {
        this.response = response;
    }

}
