/*
 * Holds a ReturnStringResponse in a public field, also reachable by getter and setter; it stays
 * null until set.
 */
package com.zenronix.wine.Rest.Event;

import com.zenronix.wine.Rest.Model.Response.ReturnStringResponse;

import d.c.a.e.BaseEvent;

public class DeleteWishListEvent extends BaseEvent{
	
	public ReturnStringResponse response;

	public ReturnStringResponse getResponse() {
		return response;
	}

	public void setResponse(ReturnStringResponse response) {
		this.response = response;
	}
	
	
}
