/*
 * Wraps a list of store feature offer responses in a public field, and the getter and setter read
 * and replace that same list reference without copying it.
 */
package com.zenronix.wine.Model;

import com.zenronix.wine.Rest.Model.Response.StoreFeatureOfferResponse;

import java.util.ArrayList;

public class StoreFeatureListModel {
    public ArrayList<StoreFeatureOfferResponse> storeFeatureOfferResponseList;

    /**
     * Returns the list last passed to setStoreFeatureOfferResponseList, or null if none was set.
     */
    public ArrayList<StoreFeatureOfferResponse> getStoreFeatureOfferList() {
        return storeFeatureOfferResponseList;
    }

    public void setStoreFeatureOfferResponseList(ArrayList<StoreFeatureOfferResponse> storeFeatureOfferResponseList) {
        this.storeFeatureOfferResponseList = storeFeatureOfferResponseList;
    }


}
