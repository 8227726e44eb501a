/*
 * Holds a ProductListResponse and a boxed fromInsider flag on a BaseEvent subclass. The flag
 * starts as false, while the response starts as null.
 */
package com.zenronix.wine.Rest.Event;

import com.zenronix.wine.Rest.Model.Response.ProductListResponse;

import d.c.a.e.BaseEvent;

public class ProductListResponseEvent extends BaseEvent {


    public ProductListResponse response;

    public Boolean getFromInsider() {
        return fromInsider;
    }

    public void setFromInsider(Boolean fromInsider) {
        this.fromInsider = fromInsider;
    }

    /**
     * As a Boolean, setFromInsider(null) is accepted, and unboxing that null in a condition would
     * throw a NullPointerException.
     */
    public Boolean fromInsider = false;

    public ProductListResponse getResponse() {
        return response;
    }

    public void setResponse(ProductListResponse response) {
        this.response = response;
    }
}
