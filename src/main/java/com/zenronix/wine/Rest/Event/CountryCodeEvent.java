/*
 * Holds a CountryCodeResponse in a public field, also reachable by getter and setter; it stays
 * null until set.
 */
package com.zenronix.wine.Rest.Event;

import com.zenronix.wine.Rest.Model.Response.CountryCodeResponse;

import d.c.a.e.BaseEvent;

public class CountryCodeEvent extends BaseEvent {
    public CountryCodeResponse response;

    public CountryCodeResponse getResponse() {
        return response;
    }

    public void setResponse(CountryCodeResponse response) {
        this.response = response;
    }
}
