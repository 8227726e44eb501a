/*
 * Holds a LanguageResponse on a BaseEvent subclass. The public field is null until setResponse
 * assigns it.
 */
package com.zenronix.wine.Rest.Event;

import com.zenronix.wine.Rest.Model.Response.LanguageResponse;

import d.c.a.e.BaseEvent;

public class LanguageResponseEvent extends BaseEvent {


    public LanguageResponse response;

    public LanguageResponse getResponse() {
        return response;
    }

    public void setResponse(LanguageResponse response) {
        this.response = response;
    }
}
