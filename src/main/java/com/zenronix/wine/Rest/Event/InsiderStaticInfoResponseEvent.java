/*
 * Holds an InsiderStaticInfoResponse on a BaseEvent subclass. The public field is null until
 * setResponse stores a value.
 */
package com.zenronix.wine.Rest.Event;

import com.zenronix.wine.Rest.Model.Response.InsiderStaticInfoResponse;

import d.c.a.e.BaseEvent;

public class InsiderStaticInfoResponseEvent extends BaseEvent {

    public InsiderStaticInfoResponse response;

    public InsiderStaticInfoResponse getResponse() {
        return response;
    }

    public void setResponse(InsiderStaticInfoResponse response) {
        this.response = response;
    }
}
