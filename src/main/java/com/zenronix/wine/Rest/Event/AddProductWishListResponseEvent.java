/*
 * Holds an AddWishListResponse in a public field, also reachable by getter and setter; it stays
 * null until set.
 */
package com.zenronix.wine.Rest.Event;

import com.zenronix.wine.Rest.Model.Response.AddWishListResponse;

import d.c.a.e.BaseEvent;

public class AddProductWishListResponseEvent extends BaseEvent {
	
	public AddWishListResponse response;

	public AddWishListResponse getResponse() {
		return response;
	}

	public void setResponse(AddWishListResponse response) {
		this.response = response;
	}
	
	

}
