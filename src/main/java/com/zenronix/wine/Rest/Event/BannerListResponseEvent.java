/*
 * Holds a BannerListResponse in a public field, also reachable by getter and setter; it stays null
 * until set.
 */
package com.zenronix.wine.Rest.Event;

import com.zenronix.wine.Rest.Model.Response.BannerListResponse;

import d.c.a.e.BaseEvent;

public class BannerListResponseEvent extends BaseEvent{
	public BannerListResponse response;

	public BannerListResponse getResponse() {
		return response;
	}

	public void setResponse(BannerListResponse response) {
		this.response = response;
	}
	
}
