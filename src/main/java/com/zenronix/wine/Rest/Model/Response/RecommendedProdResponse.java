/*
 * Wraps one list of GiftIdeasResponse.ComponentsBean items, exposed through a singular-named
 * getter and setter. The list stays null until it is set.
 */
package com.zenronix.wine.Rest.Model.Response;

import com.zenronix.wine.Rest.Model.BaseStatus;

import java.util.ArrayList;

public class RecommendedProdResponse extends BaseStatus {

    private ArrayList<GiftIdeasResponse.ComponentsBean> components;

    public ArrayList<GiftIdeasResponse.ComponentsBean> getComponent() {
        return this.components;
    }

    public void setComponent(ArrayList<GiftIdeasResponse.ComponentsBean> components) {
        this.components = components;
    }
}
