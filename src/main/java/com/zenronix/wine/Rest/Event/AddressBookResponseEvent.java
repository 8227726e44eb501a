/*
 * Holds an AddressBookResponse in a public field, also reachable by getter and setter; it stays
 * null until set.
 */
package com.zenronix.wine.Rest.Event;

import com.zenronix.wine.Rest.Model.Response.AddressBookResponse;

import d.c.a.e.BaseEvent;

public class AddressBookResponseEvent extends BaseEvent {
	
	public AddressBookResponse response;

	public AddressBookResponse getResponse() {
		return response;
	}

	public void setResponse(AddressBookResponse response) {
		this.response = response;
	}

	

}
