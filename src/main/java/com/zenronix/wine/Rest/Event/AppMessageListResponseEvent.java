/*
 * Holds an AppMessageListResponse in a public field, also reachable by getter and setter; it stays
 * null until set.
 */
package com.zenronix.wine.Rest.Event;

import com.zenronix.wine.Rest.Model.Response.AppMessageListResponse;

import d.c.a.e.BaseEvent;

public class AppMessageListResponseEvent extends BaseEvent {
	public AppMessageListResponse response;

	public AppMessageListResponse getResponse() {
		return response;
	}

	public void setResponse(AppMessageListResponse response) {
		this.response = response;
	}
}
