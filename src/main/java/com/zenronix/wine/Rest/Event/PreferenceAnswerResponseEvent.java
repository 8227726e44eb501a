/*
 * Holds a PreferenceAnswerResponse on a BaseEvent subclass. The public field is null until
 * setResponse stores a value.
 */
package com.zenronix.wine.Rest.Event;

import com.zenronix.wine.Rest.Model.Response.PreferenceAnswerResponse;

import d.c.a.e.BaseEvent;

public class PreferenceAnswerResponseEvent extends BaseEvent {


    public PreferenceAnswerResponse response;

    public PreferenceAnswerResponse getResponse() {
        return response;
    }

    public void setResponse(PreferenceAnswerResponse response) {
        this.response = response;
    }
}
