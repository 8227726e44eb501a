/*
 * Describes one search facet: its name, priority, whether it is a category, whether several values
 * can be chosen, and the list of value options. The constructor always puts an "all result" option
 * at the front of the given values, while setValues stores a list unchanged.
 */
package com.zenronix.wine.Rest.Model.Response;

import com.zenronix.wine.Rest.Model.BaseStatus;

import java.util.ArrayList;

public class FacetsResponse extends BaseStatus {

    private String name;
    private boolean category;
    private int priority;
    private boolean multiSelect;
    private ArrayList<CategoryDetailsResponse> values;
    private int cmsDisplayedOrder = 0;
    private boolean isShowAll = false;

    public FacetsResponse(String name, int priority, boolean category, boolean multiSelect, ArrayList<CategoryDetailsResponse> values) {
        this.name = name;
        this.priority = priority;
        this.category = category;
        this.multiSelect = multiSelect;
        // This changes the caller's list in place and keeps that same list. Passing [A, B] leaves
        // both the caller and this facet with [all result, A, B]. Reusing one list for two facets
        // adds two such entries, and a null list throws NullPointerException.
        values.add(0, new CategoryDetailsResponse("all result", 0, "", false));
        this.values = values;
    }


    public int getCmsDisplayedOrder() {
        return cmsDisplayedOrder;
    }

    public String getName() {
        return name;
    }

    public int getPriority() {
        return priority;
    }

    public ArrayList<CategoryDetailsResponse> getValues() {
        return values;
    }

    public boolean isCategory() {
        return category;
    }

    public boolean isMultiSelect() {
        return multiSelect;
    }

    public boolean isShowAll() {
        return isShowAll;
    }

    public void setCategory(boolean category) {
        this.category = category;
    }

    public void setCmsDisplayedOrder(int cmsDisplayedOrder) {
        this.cmsDisplayedOrder = cmsDisplayedOrder;
    }

    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setShowAll(boolean showAll) {
        isShowAll = showAll;
    }

    public void setValues(ArrayList<CategoryDetailsResponse> values) {
        this.values = values;
    }
}
