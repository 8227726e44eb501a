/*
 * Wraps a StoreFeaturesResponse in a BaseEvent; getResponse returns the reference last set, or
 * null if setResponse was never called.
 */
package com.zenronix.wine.Rest.Event;

import com.zenronix.wine.Rest.Model.Response.StoreFeaturesResponse;

import d.c.a.e.BaseEvent;

public class StoreFeatureEvent extends BaseEvent {

    public StoreFeaturesResponse response;

    public StoreFeaturesResponse getResponse() {
        return response;
    }

    public void setResponse(StoreFeaturesResponse response) {
        this.response = response;
    }

}
