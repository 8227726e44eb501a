package com.zenronix.wine.Rest.Event;

import com.zenronix.wine.Rest.Model.Response.ResultCodeResponse;

import d.c.a.e.b_2;

/**
 * Holds the ResultCodeResponse of a point donation.
 */
public class PointDonationEvent extends b_2 {

    /**
     * Starts as an empty instance, so getResponse is non-null until null is set explicitly.
     */
    public ResultCodeResponse response = new ResultCodeResponse();

    public ResultCodeResponse getResponse() {
        return response;
    }

    public void setResponse(ResultCodeResponse response) {
        this.response = response;
    }
}
