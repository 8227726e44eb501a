/*
 * A read-only sort option: its code, its name and whether it is the selected one.
 */
package com.zenronix.wine.Rest.Model.Response;

/**
 * One sort order that a product search offers.
 */
public class ProductSortResponse {
    private String code;
    private String name;
    private boolean selected;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }
}
