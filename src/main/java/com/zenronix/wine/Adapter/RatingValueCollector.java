/*
 * Folds one rating facet's values into a single summary entry and appends it to a shared list,
 * which the adapter shows as a range slider. It is used as a Consumer over the rating facets.
 */
package com.zenronix.wine.Adapter;

import com.zenronix.wine.Rest.Model.Response.CategoryDetailsResponse;
import com.zenronix.wine.Rest.Model.Response.FacetsResponse;

import java.util.List;

import java8.util.function.Consumer;

/**
 * Turns one rating facet (RP, WS, ...) into one slider value named "title#facet#low|high" (the
 * lowest and highest numeric score, the title being the facet's name), counting its products and
 * keeping the first value's query, whose facet key the slider's listener reuses. A facet without
 * a numeric score adds nothing.
 */
public final class RatingValueCollector implements Consumer<FacetsResponse> {
    private final FilterExpandableListViewAdapter adapter;
    private final List<CategoryDetailsResponse> values;

    public RatingValueCollector(FilterExpandableListViewAdapter adapter, List<CategoryDetailsResponse> values) {
        this.adapter = adapter;
        this.values = values;
    }

    @Override
    public void accept(FacetsResponse facet) {
        // The boxed Floats stay null until the first numeric name, so null means no score has been
        // seen yet.
        Float low = null, high = null;
        int count = 0;
        boolean selected = false;
        for (CategoryDetailsResponse value : facet.getValues()) {
            // Only values whose name parses as a float count. Names "88", "92" and "n/a" with
            // counts 3, 5 and 2 give low 88.0, high 92.0 and count 8.
            try {
                float score = Float.parseFloat(value.getName());
                low = low == null ? score : Math.min(low, score);
                high = high == null ? score : Math.max(high, score);
                count += value.getCount();
                // Ends true if any numeric value was selected.
                selected |= value.isSelected();
            } catch (NumberFormatException | NullPointerException e) {
                // not a score
            }
        }
        // This also guards the get(0) below: getting past it means the facet had at least one
        // value.
        if (low == null) return;
        // Float concatenation keeps the decimal, so the example above gives "RP#RP#88.0|92.0".
        String name = facet.getName() + "#" + facet.getName() + "#" + low + "|" + high;
        // The first value's query is taken even when that value's name was not numeric.
        values.add(new CategoryDetailsResponse(name, count, facet.getValues().get(0).getQuery(), selected));
    }
}
