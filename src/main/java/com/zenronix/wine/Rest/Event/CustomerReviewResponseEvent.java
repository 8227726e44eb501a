/*
 * Holds a CustomerReviewResponse in a public field, also reachable by getter and setter; it stays
 * null until set.
 */
package com.zenronix.wine.Rest.Event;

import com.zenronix.wine.Rest.Model.Response.CustomerReviewResponse;

import d.c.a.e.BaseEvent;

public class CustomerReviewResponseEvent extends BaseEvent {

	public CustomerReviewResponse response;

	public CustomerReviewResponse getResponse() {
		return response;
	}

	public void setResponse(CustomerReviewResponse response) {
		this.response = response;
	}

	

}
