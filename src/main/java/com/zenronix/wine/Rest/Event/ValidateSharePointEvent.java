/*
 * Carries a ReturnStringResponse in a BaseEvent; the public response field and the accessor pair
 * read and write the same reference.
 */
package com.zenronix.wine.Rest.Event;

import com.zenronix.wine.Rest.Model.Response.ReturnStringResponse;

import d.c.a.e.BaseEvent;

public class ValidateSharePointEvent extends BaseEvent {

    public ReturnStringResponse response;

    public ReturnStringResponse getResponse() {
        return response;
    }

    public void setResponse(ReturnStringResponse response) {
        this.response = response;
    }

}
