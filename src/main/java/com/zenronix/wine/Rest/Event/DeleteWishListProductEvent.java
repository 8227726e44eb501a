/*
 * Holds a ReturnStringResponse and a product code string, both public with a getter and setter,
 * both null until set.
 */
package com.zenronix.wine.Rest.Event;

import com.zenronix.wine.Rest.Model.Response.ReturnStringResponse;

import d.c.a.e.BaseEvent;

public class DeleteWishListProductEvent extends BaseEvent{
	
	public ReturnStringResponse response;
    /**
     * Set apart from the response, so the event can carry the code of the deleted product next to
     * the server reply.
     */
    public String productCode;

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public ReturnStringResponse getResponse() {
		return response;
	}

	public void setResponse(ReturnStringResponse response) {
		this.response = response;
	}
	
	
}
