/*
 * Holds an MgmDetailsResponse on a BaseEvent subclass. The public field is null until setResponse
 * assigns it.
 */
package com.zenronix.wine.Rest.Event;

import com.zenronix.wine.Rest.Model.Response.MgmDetailsResponse;

import d.c.a.e.BaseEvent;

public class MgmDetailsEvent extends BaseEvent {


    public MgmDetailsResponse response;

    public MgmDetailsResponse getResponse() {
        return response;
    }

    public void setResponse(MgmDetailsResponse response) {
        this.response = response;
    }
}
