/*
 * Holds an AppIconResponse in a public field, also reachable by getter and setter; it stays null
 * until set.
 */
package com.zenronix.wine.Rest.Event;

import com.zenronix.wine.Rest.Model.Response.AppIconResponse;

import d.c.a.e.BaseEvent;

public class AppIconResponseEvent extends BaseEvent{
	public AppIconResponse response;

	public AppIconResponse getResponse() {
		return response;
	}

	public void setResponse(AppIconResponse response) {
		this.response = response;
	}
	
}
