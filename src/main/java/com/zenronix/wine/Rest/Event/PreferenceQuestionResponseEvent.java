/*
 * Holds a PreferenceQuestionResponse on a BaseEvent subclass. The public field is null until
 * setResponse stores a value.
 */
package com.zenronix.wine.Rest.Event;

import com.zenronix.wine.Rest.Model.Response.PreferenceQuestionResponse;

import d.c.a.e.BaseEvent;

public class PreferenceQuestionResponseEvent extends BaseEvent {


    public PreferenceQuestionResponse response;

    public PreferenceQuestionResponse getResponse() {
        return response;
    }

    public void setResponse(PreferenceQuestionResponse response) {
        this.response = response;
    }
}
