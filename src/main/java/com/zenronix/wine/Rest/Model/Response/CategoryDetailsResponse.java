/*
 * Category entry with a name, count, query string and selection flag, built through the
 * four-argument constructor and changeable afterwards through setters.
 */
package com.zenronix.wine.Rest.Model.Response;

import com.zenronix.wine.Rest.Model.BaseStatus;

public class CategoryDetailsResponse extends BaseStatus {

    private String name;
    private int count;
    private String query;
    private boolean selected;

    /**
     * The only constructor, so there is no no-argument form; each argument is stored as given with
     * no checks.
     */
    public CategoryDetailsResponse(String name, int count, String query, boolean selected) {
        this.name = name;
        this.count = count;
        this.query = query;
        this.selected = selected;
    }

    public int getCount() {
        return count;
    }

    public String getName() {
        return name;
    }

    public String getQuery() {
        return query;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    /**
     * Changes the selection in place; the other fields stay as they were.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
