/*
 * Holds a BrandListResponse in a public field, also reachable by getter and setter; it stays null
 * until set.
 */
package com.zenronix.wine.Rest.Event;

import com.zenronix.wine.Rest.Model.Response.BrandListResponse;

import d.c.a.e.BaseEvent;

public class BrandListResponseEvent extends BaseEvent {
	
	public BrandListResponse response;

	public BrandListResponse getResponse() {
		return response;
	}

	public void setResponse(BrandListResponse response) {
		this.response = response;
	}

	

}
