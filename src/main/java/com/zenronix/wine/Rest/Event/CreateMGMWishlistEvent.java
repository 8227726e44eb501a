/*
 * Holds a CreateMGMWishlistResponse in a public field, also reachable by getter and setter; it
 * stays null until set.
 */
package com.zenronix.wine.Rest.Event;

import com.zenronix.wine.Rest.Model.Response.CreateMGMWishlistResponse;

import d.c.a.e.BaseEvent;

public class CreateMGMWishlistEvent extends BaseEvent{
	
	public CreateMGMWishlistResponse response;

	public CreateMGMWishlistResponse getResponse() {
		return response;
	}

	public void setResponse(CreateMGMWishlistResponse response) {
		this.response = response;
	}
	
	
}
