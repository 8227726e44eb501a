/*
 * A read-only record of one applied search filter, with getters only.
 */
package com.zenronix.wine.Rest.Model.Response;

/**
 * One applied filter of a product search.
 */
public class BreadcrumbsResponse {
    /**
     * The facet and the chosen value each come as a code and a name.
     */
    private String facetCode;
    private String facetName;
    private String facetValueCode;
    private String facetValueName;

    public String getFacetCode() {
        return facetCode;
    }

    public String getFacetName() {
        return facetName;
    }

    public String getFacetValueCode() {
        return facetValueCode;
    }

    public String getFacetValueName() {
        return facetValueName;
    }
}
