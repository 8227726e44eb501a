/*
 * Keeps only the rating facets; it is the exact complement of NonRatingFacetFilter for the same
 * keys.
 */
package com.zenronix.wine.Adapter;

import com.zenronix.wine.Rest.Model.Response.FacetsResponse;

import java.util.List;

import java8.util.function.Predicate;

/** A facet whose lower-cased name is one of the rating names (RP, WS, JH, ...). */
public final class RatingFacetFilter implements Predicate<FacetsResponse> {
    private final List<String> keys;

    public RatingFacetFilter(List<String> keys) {
        this.keys = keys;
    }

    @Override
    public boolean test(FacetsResponse facet) {
        // The facet name is lower-cased before the lookup, so the keys are expected in lower case.
        return keys.contains(facet.getName().toLowerCase());
    }
}
