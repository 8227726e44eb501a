package com.zenronix.wine.Rest.Event;

import com.zenronix.wine.Rest.Model.Response.LanguageResponse;

import d.c.a.e.b_2;

/**
 * Holds the language response; response is null until it is set.
 */
public class LanguageResponseEvent extends b_2 {


    public LanguageResponse response;

    public LanguageResponse getResponse() {
        return response;
    }

    public void setResponse(LanguageResponse response) {
        this.response = response;
    }
}
