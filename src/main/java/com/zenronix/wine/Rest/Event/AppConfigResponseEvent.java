/*
 * Holds an AppConfigResponse in a public field, also reachable by getter and setter; it stays null
 * until set.
 */
package com.zenronix.wine.Rest.Event;

import com.zenronix.wine.Rest.Model.Response.AppConfigResponse;

import d.c.a.e.BaseEvent;

public class AppConfigResponseEvent extends BaseEvent {
	public AppConfigResponse response;

	public AppConfigResponse getResponse() {
		return response;
	}

	public void setResponse(AppConfigResponse response) {
		this.response = response;
	}
}
