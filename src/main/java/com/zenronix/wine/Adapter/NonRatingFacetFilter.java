/*
 * Keeps the facets that are not rating facets. With RatingFacetFilter over the same keys it splits
 * one facet list into two parts that never overlap.
 */
package com.zenronix.wine.Adapter;

import com.zenronix.wine.Rest.Model.Response.FacetsResponse;

import java.util.List;

import java8.util.function.Predicate;

/** A facet whose lower-cased name is none of the rating names. */
public final class NonRatingFacetFilter implements Predicate<FacetsResponse> {
    private final List<String> keys;

    public NonRatingFacetFilter(List<String> keys) {
        this.keys = keys;
    }

    @Override
    public boolean test(FacetsResponse facet) {
        // Only the facet name is lower-cased, so the keys must already be lower-case to match.
        return !keys.contains(facet.getName().toLowerCase());
    }
}
