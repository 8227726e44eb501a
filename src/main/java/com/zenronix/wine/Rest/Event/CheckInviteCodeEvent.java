/*
 * Holds a CheckInviteCodeResponse in a public field, also reachable by getter and setter; it stays
 * null until set.
 */
package com.zenronix.wine.Rest.Event;

import com.zenronix.wine.Rest.Model.Response.CheckInviteCodeResponse;

import d.c.a.e.BaseEvent;

public class CheckInviteCodeEvent extends BaseEvent{
	
	public CheckInviteCodeResponse response;

	public CheckInviteCodeResponse getResponse() {
		return response;
	}

	public void setResponse(CheckInviteCodeResponse response) {
		this.response = response;
	}

	

}
