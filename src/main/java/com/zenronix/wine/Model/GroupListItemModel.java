/*
 * Groups product list items under an id, a title and an integer point value; the item list is
 * public and is also exposed through accessors.
 */
package com.zenronix.wine.Model;

import java.util.ArrayList;

public class GroupListItemModel {

    private String id;

    private String title;

    /**
     * Stays 0 until set.
     */
    private int pointValue;

    public ArrayList<ProductListItemModel> listItemModels;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getPointValue() {
        return pointValue;
    }

    public ArrayList<ProductListItemModel> getListItemModels() {
        return listItemModels;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPointValue(int pointValue) {
        this.pointValue = pointValue;
    }

    public void setListItemModels(ArrayList<ProductListItemModel> listItemModels) {
        this.listItemModels = listItemModels;
    }
}
