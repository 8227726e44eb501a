/*
 * Pairs a GroupListItemResponse with a String id on a BaseEvent subclass. Both fields are public,
 * can be set on their own, and default to null.
 */
package com.zenronix.wine.Rest.Event;

import com.zenronix.wine.Rest.Model.Response.GroupListItemResponse;

import d.c.a.e.BaseEvent;

public class GroupListItemEvent extends BaseEvent {


    public GroupListItemResponse response;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Declared after its accessors, but Java field order does not affect them, and it starts as
     * null.
     */
    public String id;


    public GroupListItemResponse getResponse() {
        return response;
    }

    public void setResponse(GroupListItemResponse response) {
        this.response = response;
    }
}
