/*
 * Consumer that gathers numeric discount values into a set while summing their product counts on
 * the adapter.
 */
package com.zenronix.wine.Adapter;

import com.zenronix.wine.Rest.Model.Response.CategoryDetailsResponse;

import java.util.Set;

import java8.util.function.Consumer;

/**
 * Collects the discount values as numbers (names that are no number are skipped) and adds their
 * product counts to the adapter's totalCount.
 */
public final class DiscountValueCollector implements Consumer<CategoryDetailsResponse> {
    private final FilterExpandableListViewAdapter adapter;
    private final Set<Float> values;

    public DiscountValueCollector(FilterExpandableListViewAdapter adapter, Set<Float> values) {
        this.adapter = adapter;
        this.values = values;
    }

    @Override
    public void accept(CategoryDetailsResponse value) {
        try {
            // Parsing comes first, so "abc" or a null name throws and adds no count; "10" with
            // count 5 adds 10.0 and 5, and a repeated "10" adds its count again though the set
            // keeps one 10.0.
            values.add(Float.parseFloat(value.getName()));
            adapter.totalCount += value.getCount();
        } catch (NumberFormatException | NullPointerException e) {
            // not a discount figure
        }
    }
}
