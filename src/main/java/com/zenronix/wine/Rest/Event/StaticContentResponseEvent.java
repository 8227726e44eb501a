package com.zenronix.wine.Rest.Event;

import com.zenronix.wine.Rest.Model.Response.StaticContentResponse;

import d.c.a.e.b_2;

public class StaticContentResponseEvent extends b_2 {

    /**
     * Null until setResponse or a direct assignment stores a StaticContentResponse.
     */
    public StaticContentResponse response;

    public StaticContentResponse getResponse() {
        return response;
    }

    public void setResponse(StaticContentResponse response) {
        this.response = response;
    }

}
