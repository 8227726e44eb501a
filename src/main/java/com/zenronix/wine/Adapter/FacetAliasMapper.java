/*
 * Consumer applied to each CMS filter index, copying that filter's English name and position onto
 * matching facets.
 */
package com.zenronix.wine.Adapter;

import com.zenronix.wine.Rest.Model.Response.FacetsResponse;
import com.zenronix.wine.Rest.Model.Response.SearchHierarchyResponse;

import java.util.List;

import java8.util.function.Consumer;

/**
 * For the CMS filter at one index: the facet with that filter's name (shown or English) gets the
 * English name as its alias (the key of the adapter's filterTypes) and index + 1 as its display
 * order.
 */
public final class FacetAliasMapper implements Consumer<Integer> {
    private final FilterExpandableListViewAdapter adapter;
    private final List<SearchHierarchyResponse.SearchHierarchyDetailResponse> details;
    private final List<FacetsResponse> facets;

    public FacetAliasMapper(FilterExpandableListViewAdapter adapter, List<SearchHierarchyResponse.SearchHierarchyDetailResponse> details, List<FacetsResponse> facets) {
        this.adapter = adapter;
        this.details = details;
        this.facets = facets;
    }

    @Override
    public void accept(Integer index) {
        SearchHierarchyResponse.SearchHierarchyDetailResponse detail = details.get(index);
        for (FacetsResponse facet : facets) {
            // Matching ignores case and accepts either the shown or English name; every matching
            // facet is updated, not just the first.
            if (facet.getName().equalsIgnoreCase(detail.getName()) || facet.getName().equalsIgnoreCase(detail.getNameEN())) {
                // Keyed by the facet's own name and skipped when nameEN is null, though the order
                // is still set.
                if (detail.getNameEN() != null) adapter.nameAliases.put(facet.getName(), detail.getNameEN());
                // One-based so 0 still means unlisted for FacetOrderComparator; index 0 becomes
                // order 1.
                facet.setCmsDisplayedOrder(index + 1);
            }
        }
    }
}
