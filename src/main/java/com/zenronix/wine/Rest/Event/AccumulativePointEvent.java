/*
 * Holds an AccumulativePointResponse in a public field with a getter and setter; the field starts
 * as a new instance, not null.
 */
package com.zenronix.wine.Rest.Event;

import com.zenronix.wine.Rest.Model.Response.AccumulativePointResponse;

import d.c.a.e.BaseEvent;

public class AccumulativePointEvent extends BaseEvent {
	public AccumulativePointResponse response = new AccumulativePointResponse();
	
	public AccumulativePointResponse getResponse() {
		return response;
	}

	public void setResponse(AccumulativePointResponse response) {
		this.response = response;
	}
	
}
