/*
 * Shared stateless predicate that drops facets with a null or empty value list.
 */
package com.zenronix.wine.Adapter;

import com.zenronix.wine.Rest.Model.Response.FacetsResponse;

import java8.util.function.Predicate;

/** A facet with at least one value to show. */
public final class DisplayableFacetFilter implements Predicate<FacetsResponse> {
    public static final DisplayableFacetFilter INSTANCE = new DisplayableFacetFilter();

    @Override
    public boolean test(FacetsResponse facet) {
        // Null is checked first, so a facet without values never throws here.
        return facet.getValues() != null && !facet.getValues().isEmpty();
    }
}
