/*
 * Holds a DeviceIDResponse in a public field, also reachable by getter and setter; it stays null
 * until set.
 */
package com.zenronix.wine.Rest.Event;

import com.zenronix.wine.Rest.Model.Response.DeviceIDResponse;

import d.c.a.e.BaseEvent;

public class DeviceIDResponseEvent extends BaseEvent{
	public DeviceIDResponse response;

	public DeviceIDResponse getResponse() {
		return response;
	}

	public void setResponse(DeviceIDResponse response) {
		this.response = response;
	}
}
