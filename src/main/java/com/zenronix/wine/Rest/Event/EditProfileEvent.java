/*
 * Holds a ReturnStringResponse on a BaseEvent subclass. The field is public and stays null until
 * setResponse assigns it.
 */
package com.zenronix.wine.Rest.Event;

import com.zenronix.wine.Rest.Model.Response.ReturnStringResponse;

import d.c.a.e.BaseEvent;

public class EditProfileEvent extends BaseEvent {


    public ReturnStringResponse response;

    public ReturnStringResponse getResponse() {
        return response;
    }

    public void setResponse(ReturnStringResponse response) {
        this.response = response;
    }
}
