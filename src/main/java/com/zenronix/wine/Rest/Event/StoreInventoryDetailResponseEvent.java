/*
 * Wraps a StoreInventoryResponse in a BaseEvent along with a background flag and a product code.
 * All three are public fields, defaulting to null or false.
 */
package com.zenronix.wine.Rest.Event;

import com.zenronix.wine.Rest.Model.Response.StoreInventoryResponse;

import d.c.a.e.BaseEvent;

public class StoreInventoryDetailResponseEvent extends BaseEvent {

    public StoreInventoryResponse response;
    public boolean isBackground;
    public String productCode;


    public String getProductCode() {
        return productCode;
    }

    public StoreInventoryResponse getResponse() {
        return response;
    }

    public boolean isBackground() {
        return isBackground;
    }

    /**
     * Sets the flag and the product code in one call, so a later setProductCode overwrites the
     * code given here, and setBackground(false, null) clears both.
     */
    public void setBackground(boolean background, String product) {
        isBackground = background;
        productCode = product;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setResponse(StoreInventoryResponse response) {
        this.response = response;
    }
}
