/*
 * Stateless consumer that trims surrounding whitespace from each facet name in place.
 */
package com.zenronix.wine.Adapter;

import com.zenronix.wine.Rest.Model.Response.FacetsResponse;

import java8.util.function.Consumer;

/** Before the facets are grouped: trims each facet's name, so the lower-cased name lookups match. */
public final class FacetPreProcessor implements Consumer<FacetsResponse> {
    public static final FacetPreProcessor INSTANCE = new FacetPreProcessor();

    @Override
    public void accept(FacetsResponse facet) {
        // Null names are left alone, so later steps still see null.
        if (facet.getName() != null) facet.setName(facet.getName().trim());
    }
}
