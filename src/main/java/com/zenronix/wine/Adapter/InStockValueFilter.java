/*
 * Shared predicate that picks facet values by their query text, not their shown name.
 */
package com.zenronix.wine.Adapter;

import com.zenronix.wine.Rest.Model.Response.CategoryDetailsResponse;

import java8.util.function.Predicate;

/** The availability value that selects products in stock (its query sets isInStock:true). */
public final class InStockValueFilter implements Predicate<CategoryDetailsResponse> {
    public static final InStockValueFilter INSTANCE = new InStockValueFilter();

    @Override
    public boolean test(CategoryDetailsResponse value) {
        // Substring test, so a query holding isInStock:true anywhere matches; a null query never
        // does.
        return value.getQuery() != null && value.getQuery().contains("isInStock:true");
    }
}
