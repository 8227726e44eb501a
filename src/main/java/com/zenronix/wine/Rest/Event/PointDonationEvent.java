/*
 * Holds a ResultCodeResponse on a BaseEvent subclass. The field starts as an empty instance, so it
 * is non-null unless null is set explicitly.
 */
package com.zenronix.wine.Rest.Event;

import com.zenronix.wine.Rest.Model.Response.ResultCodeResponse;

import d.c.a.e.BaseEvent;

public class PointDonationEvent extends BaseEvent {

    public ResultCodeResponse response = new ResultCodeResponse();

    public ResultCodeResponse getResponse() {
        return response;
    }

    public void setResponse(ResultCodeResponse response) {
        this.response = response;
    }
}
