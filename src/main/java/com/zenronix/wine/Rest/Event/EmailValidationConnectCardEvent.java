/*
 * Holds a ResultCodeResponse on a BaseEvent subclass. Readers get null from getResponse until
 * setResponse stores a value.
 */
package com.zenronix.wine.Rest.Event;

import com.zenronix.wine.Rest.Model.Response.ResultCodeResponse;

import d.c.a.e.BaseEvent;

public class EmailValidationConnectCardEvent extends BaseEvent {

    public ResultCodeResponse response;

    public ResultCodeResponse getResponse() {
        return response;
    }

    public void setResponse(ResultCodeResponse response) {
        this.response = response;
    }
}
