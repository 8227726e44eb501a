/*
 * Shared stateless consumer that sorts each facet's values by a numeric name prefix, then removes
 * it.
 */
package com.zenronix.wine.Adapter;

import com.zenronix.wine.Rest.Model.Response.CategoryDetailsResponse;
import com.zenronix.wine.Rest.Model.Response.FacetsResponse;

import java.util.Collections;
import java.util.Comparator;

import java8.util.function.Consumer;

/**
 * After the facets are grouped: orders each facet's values by their "N@#@name" sort prefix (999
 * when there is none, as FilterExpandableListViewAdapter.parseSortOrder reads it) and drops the
 * prefix from the shown name.
 */
public final class FacetPostProcessor implements Consumer<FacetsResponse> {
    public static final FacetPostProcessor INSTANCE = new FacetPostProcessor();

    @Override
    public void accept(FacetsResponse facet) {
        // Sorting must come before stripping, since the prefix is gone afterwards;
        // Collections.sort is stable, so values at 999 keep their response order.
        Collections.sort(facet.getValues(), new Comparator<CategoryDetailsResponse>() {
            @Override
            public int compare(CategoryDetailsResponse a, CategoryDetailsResponse b) {
                return Integer.compare(sortOrder(a), sortOrder(b));
            }
        });
        for (CategoryDetailsResponse value : facet.getValues()) {
            String[] parts = value.getName().split("@#@");
            // Only a single separator counts: "2@#@Red" becomes "Red" with order 2, while a name
            // with two separators keeps its text and sorts at 999.
            if (parts.length == 2) value.setName(parts[1]);
        }
    }

    static int sortOrder(CategoryDetailsResponse value) {
        String[] parts = value.getName().split("@#@");
        if (parts.length == 2) {
            try {
                return Integer.parseInt(parts[0]);
            } catch (NumberFormatException e) {
                // A non-numeric prefix such as "x@#@Red" sorts at 999 yet is still stripped to
                // "Red".
                return 999;
            }
        }
        return 999;
    }
}
