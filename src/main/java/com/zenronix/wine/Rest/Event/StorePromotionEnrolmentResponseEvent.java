/*
 * Wraps a StorePromotionEnrolmentResponse in a BaseEvent with a from-camera flag. The flag is
 * private, defaults to false and only setFromCamera changes it, while response is public.
 */
package com.zenronix.wine.Rest.Event;

import com.zenronix.wine.Rest.Model.Response.StorePromotionEnrolmentResponse;

import d.c.a.e.BaseEvent;

public class StorePromotionEnrolmentResponseEvent extends BaseEvent {

    public StorePromotionEnrolmentResponse response;
    private boolean isFromCamera;

    public StorePromotionEnrolmentResponse getResponse() {
        return response;
    }

    public boolean isFromCamera() {
        return isFromCamera;
    }

    public void setFromCamera(boolean fromCamera) {
        isFromCamera = fromCamera;
    }

    public void setResponse(StorePromotionEnrolmentResponse response) {
        this.response = response;
    }


}
