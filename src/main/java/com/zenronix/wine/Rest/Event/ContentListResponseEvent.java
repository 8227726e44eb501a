/*
 * Holds a ContentListResponse in a public field, also reachable by getter and setter; it stays
 * null until set.
 */
package com.zenronix.wine.Rest.Event;

import com.zenronix.wine.Rest.Model.Response.ContentListResponse;

import d.c.a.e.BaseEvent;

public class ContentListResponseEvent extends BaseEvent{
	public ContentListResponse response;

	public ContentListResponse getResponse() {
		return response;
	}

	public void setResponse(ContentListResponse response) {
		this.response = response;
	}
}
