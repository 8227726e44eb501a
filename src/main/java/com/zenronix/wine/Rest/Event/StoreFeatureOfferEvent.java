/*
 * Carries a list of StoreFeatureOfferResponse entries in a BaseEvent. The list is stored and
 * returned by reference, so a reader that modifies it changes the list every holder sees.
 */
package com.zenronix.wine.Rest.Event;

import com.zenronix.wine.Rest.Model.Response.StoreFeatureOfferResponse;

import d.c.a.e.BaseEvent;

import java.util.ArrayList;

public class StoreFeatureOfferEvent extends BaseEvent {

    public ArrayList<StoreFeatureOfferResponse> response;

    public ArrayList<StoreFeatureOfferResponse> getResponse() {
        return response;
    }

    public void setResponse(ArrayList<StoreFeatureOfferResponse> response) {
        this.response = response;
    }

}
