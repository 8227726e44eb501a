/*
 * Holds a BarcodeResponse in a public field, also reachable by getter and setter; it stays null
 * until set.
 */
package com.zenronix.wine.Rest.Event;

import com.zenronix.wine.Rest.Model.Response.BarcodeResponse;

import d.c.a.e.BaseEvent;

public class BarcodeResponseEvent extends BaseEvent {
	
	public BarcodeResponse response;

	public BarcodeResponse getResponse() {
		return response;
	}

	public void setResponse(BarcodeResponse response) {
		this.response = response;
	}
	
	

}
