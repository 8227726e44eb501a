package com.zenronix.wine.Rest.Event;

import com.zenronix.wine.Rest.Model.Response.SearchHierarchyResponse;

import d.c.a.e.b_2;

public class SearchHierarchyResponseEvent extends b_2 {

    /**
     * Public and unset by default, so getResponse returns null until a response is stored.
     */
    public SearchHierarchyResponse response;

    public SearchHierarchyResponse getResponse() {
        return response;
    }

    public void setResponse(SearchHierarchyResponse response) {
        this.response = response;
    }

}
