/*
 * Holds a MemberPointsResponse on a BaseEvent subclass. The field starts as an empty
 * MemberPointsResponse, so getResponse returns null only after setResponse(null).
 */
package com.zenronix.wine.Rest.Event;

import com.zenronix.wine.Rest.Model.Response.MemberPointsResponse;

import d.c.a.e.BaseEvent;

public class MemberPointsEvent extends BaseEvent {

    public MemberPointsResponse response = new MemberPointsResponse();

    public MemberPointsResponse getResponse() {
        return response;
    }

    public void setResponse(MemberPointsResponse response) {
        this.response = response;
    }
}
