/*
 * Wraps a StorePromotionMappingResponse in a BaseEvent with an isFromCamera flag. Both fields are
 * public, so the flag defaults to false and can be set directly or through setFromCamera.
 */
package com.zenronix.wine.Rest.Event;

import com.zenronix.wine.Rest.Model.Response.StorePromotionMappingResponse;

import d.c.a.e.BaseEvent;

public class StorePromotionMappingResponseEvent extends BaseEvent {

    public StorePromotionMappingResponse response;
    public boolean isFromCamera;

    public StorePromotionMappingResponse getResponse() {
        return response;
    }

    public boolean isFromCamera() {
        return isFromCamera;
    }

    public void setFromCamera(boolean fromCamera) {
        isFromCamera = fromCamera;
    }

    public void setResponse(StorePromotionMappingResponse response) {
        this.response = response;
    }

}
