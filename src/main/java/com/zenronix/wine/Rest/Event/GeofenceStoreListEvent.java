/*
 * Holds a GeofenceStoreListResponse together with a click flag on a BaseEvent subclass. The
 * response is public, but the flag is private, so it can only be reached through the accessors.
 */
package com.zenronix.wine.Rest.Event;

import com.zenronix.wine.Rest.Model.Response.GeofenceStoreListResponse;

import d.c.a.e.BaseEvent;

public class GeofenceStoreListEvent extends BaseEvent {


    public GeofenceStoreListResponse response;
    /**
     * Defaults to false, so an event whose setClick was never called reads as not clicked.
     */
    private boolean isClick;

    public GeofenceStoreListResponse getResponse() {
        return response;
    }

    public boolean isClick() {
        return isClick;
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    public void setResponse(GeofenceStoreListResponse response) {
        this.response = response;
    }
}
