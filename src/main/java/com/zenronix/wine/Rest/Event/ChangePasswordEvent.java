/*
 * Holds a ReturnStringResponse in a public field with a getter and setter; the field starts as a
 * new instance rather than null.
 */
package com.zenronix.wine.Rest.Event;

import com.zenronix.wine.Rest.Model.Response.ReturnStringResponse;

import d.c.a.e.BaseEvent;

public class ChangePasswordEvent extends BaseEvent{
	
	public ReturnStringResponse response = new ReturnStringResponse();

	public ReturnStringResponse getResponse() {
		return response;
	}

	public void setResponse(ReturnStringResponse response) {
		this.response = response;
	}
	
	
}
