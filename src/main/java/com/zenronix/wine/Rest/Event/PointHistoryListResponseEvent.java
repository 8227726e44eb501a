/*
 * Holds an ArrayList of PointHistoryListResponse on a BaseEvent subclass. setResponse stores the
 * caller's list reference, so later changes to that list show through getResponse.
 */
package com.zenronix.wine.Rest.Event;

import com.zenronix.wine.Rest.Model.Response.PointHistoryListResponse;

import d.c.a.e.BaseEvent;

import java.util.ArrayList;

public class PointHistoryListResponseEvent extends BaseEvent {

    public ArrayList<PointHistoryListResponse> response;

    public ArrayList<PointHistoryListResponse> getResponse() {
        return response;
    }

    public void setResponse(ArrayList<PointHistoryListResponse> response) {
        this.response = response;
    }
}
