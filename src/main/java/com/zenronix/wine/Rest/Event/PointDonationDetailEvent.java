/*
 * Holds a PointDonationDetailResponse on a BaseEvent subclass. The public field is null until
 * setResponse assigns it.
 */
package com.zenronix.wine.Rest.Event;

import com.zenronix.wine.Rest.Model.Response.PointDonationDetailResponse;

import d.c.a.e.BaseEvent;

public class PointDonationDetailEvent extends BaseEvent {


    public PointDonationDetailResponse response;

    public PointDonationDetailResponse getResponse() {
        return response;
    }

    public void setResponse(PointDonationDetailResponse response) {
        this.response = response;
    }
}
