/*
 * Holds a ConfigParametersResponse in a public field, also reachable by getter and setter; it
 * stays null until set.
 */
package com.zenronix.wine.Rest.Event;

import com.zenronix.wine.Rest.Model.Response.ConfigParametersResponse;

import d.c.a.e.BaseEvent;

public class ConfigParametersEvent  extends BaseEvent{
	
    public ConfigParametersResponse response;

	public ConfigParametersResponse getResponse() {
		return response;
	}

	public void setResponse(ConfigParametersResponse response) {
		this.response = response;
	}
    

}
