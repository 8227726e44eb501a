/*
 * Holds a LoginResponse and a flag, both public with a getter and setter; the response starts null
 * and the flag false.
 */
package com.zenronix.wine.Rest.Event;

import com.zenronix.wine.Rest.Model.Response.LoginResponse;

import d.c.a.e.BaseEvent;

public class DataLayerResponseEvent extends BaseEvent {
	
	public LoginResponse response;
	public boolean isCallMyAccount;

	public LoginResponse getResponse() {
		return response;
	}

	public void setResponse(LoginResponse response) {
		this.response = response;
	}

	public boolean isCallMyAccount() {
		return isCallMyAccount;
	}

	public void setCallMyAccount(boolean callMyAccount) {
		isCallMyAccount = callMyAccount;
	}
	
}
