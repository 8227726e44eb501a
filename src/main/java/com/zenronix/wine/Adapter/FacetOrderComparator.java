/*
 * Comparator that sorts facets by their CMS display order.
 */
package com.zenronix.wine.Adapter;

import com.zenronix.wine.Rest.Model.Response.FacetsResponse;

import java.util.Comparator;

/** Orders the facets by their CMS display order; facets the CMS doesn't list come last. */
public final class FacetOrderComparator implements Comparator<FacetsResponse> {
    public static final FacetOrderComparator INSTANCE = new FacetOrderComparator();

    @Override
    public int compare(FacetsResponse a, FacetsResponse b) {
        return Integer.compare(order(a), order(b));
    }

    private static int order(FacetsResponse facet) {
        // 0 means unset and maps to Integer.MAX_VALUE, so orders 2, 0, 1 sort as 1, 2, then the
        // unset one.
        return facet.getCmsDisplayedOrder() == 0 ? Integer.MAX_VALUE : facet.getCmsDisplayedOrder();
    }
}
