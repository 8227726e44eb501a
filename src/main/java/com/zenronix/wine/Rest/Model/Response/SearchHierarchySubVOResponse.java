/*
 * Leaf entry of the search hierarchy: a display name and the query string to run when it is
 * chosen.
 */
package com.zenronix.wine.Rest.Model.Response;

import com.zenronix.wine.Rest.Model.BaseStatus;

/**
 * Extends BaseStatus even though it is used as a list item inside SearchHierarchyDetailResponse.
 */
public class SearchHierarchySubVOResponse extends BaseStatus {


    public String name;
    public String queryString;

    public String getName() {
        return name;
    }

    public String getQueryString() {
        return queryString;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQueryString(String queryString) {
        this.queryString = queryString;
    }
}
