/*
 * Pairs a ProductReviewResponse with a String code on a BaseEvent subclass. Both fields are public
 * and default to null until their setters run.
 */
package com.zenronix.wine.Rest.Event;

import com.zenronix.wine.Rest.Model.Response.ProductReviewResponse;

import d.c.a.e.BaseEvent;

public class ProductReviewEvent extends BaseEvent {

    public ProductReviewResponse response;
    public String code;

    public ProductReviewResponse getResponse() {
        return response;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setResponse(ProductReviewResponse response) {
        this.response = response;
    }
}
