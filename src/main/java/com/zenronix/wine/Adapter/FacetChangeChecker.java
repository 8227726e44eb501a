/*
 * Consumer run over the current facets that raises the adapter's changed flag when a facet differs
 * from its initial state; it never clears the flag.
 */
package com.zenronix.wine.Adapter;

import com.zenronix.wine.Rest.Model.Response.CategoryDetailsResponse;
import com.zenronix.wine.Rest.Model.Response.FacetsResponse;

import java8.util.function.Consumer;

/**
 * Sets the adapter's changed flag when a facet differs from the same-named facet of the first
 * response (initFacets): missing there, or another number of values, or a value selected
 * differently.
 */
public final class FacetChangeChecker implements Consumer<FacetsResponse> {
    private final FilterExpandableListViewAdapter adapter;

    public FacetChangeChecker(FilterExpandableListViewAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void accept(FacetsResponse facet) {
        for (FacetsResponse initial : adapter.initFacets) {
            // Names compare exactly, case included, and the first initial facet with that name
            // decides.
            if (initial.getName().equals(facet.getName())) {
                if (initial.getValues().size() != facet.getValues().size()) {
                    adapter.changed = true;
                    return;
                }
                // Selection is compared index by index, so values in a new order count as changed
                // once selections no longer line up.
                for (int i = 0; i < facet.getValues().size(); i++) {
                    CategoryDetailsResponse value = facet.getValues().get(i);
                    if (value.isSelected() != initial.getValues().get(i).isSelected()) {
                        adapter.changed = true;
                        return;
                    }
                }
                return;
            }
        }
        // Reached only when no initial facet has this name.
        adapter.changed = true;
    }
}
