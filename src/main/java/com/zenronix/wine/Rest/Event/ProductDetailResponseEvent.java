/*
 * Bundles a ProductDetailResponse with an isPointRedemtion flag and two String keys, id and
 * productCode, on a BaseEvent subclass. Every field is public and set independently, so a reader
 * cannot assume any of them was filled.
 */
package com.zenronix.wine.Rest.Event;

import com.zenronix.wine.Rest.Model.Response.ProductDetailResponse;

import d.c.a.e.BaseEvent;

public class ProductDetailResponseEvent extends BaseEvent {


    public ProductDetailResponse response;

    /**
     * Defaults to false; the getter keeps the field's "is" name, while setPointRedemtion drops the
     * prefix.
     */
    public boolean isPointRedemtion;

    public boolean isPointRedemtion() {
        return isPointRedemtion;
    }

    public void setPointRedemtion(boolean pointRedemtion) {
        isPointRedemtion = pointRedemtion;
    }


    /**
     * Both strings default to null, and nothing ties them to each other or to the response.
     */
    public String id;
    public String productCode;

    public ProductDetailResponse getResponse() {
        return response;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setResponse(ProductDetailResponse response) {
        this.response = response;
    }
}
