/*
 * Holds a SearchHierarchyResponse in a BaseEvent subclass; readers get back exactly the reference
 * last passed to setResponse, or null if none was set.
 */
package com.zenronix.wine.Rest.Event;

import com.zenronix.wine.Rest.Model.Response.SearchHierarchyResponse;

import d.c.a.e.BaseEvent;

public class SearchHierarchyResponseEvent extends BaseEvent {

    public SearchHierarchyResponse response;

    public SearchHierarchyResponse getResponse() {
        return response;
    }

    public void setResponse(SearchHierarchyResponse response) {
        this.response = response;
    }

}
