/*
 * Wraps a WishListEntriesResponse in a BaseEvent; the response is stored by reference and stays
 * null until setResponse or a direct assignment sets it.
 */
package com.zenronix.wine.Rest.Event;

import com.zenronix.wine.Rest.Model.Response.WishListEntriesResponse;

import d.c.a.e.BaseEvent;

public class WishListEntriesResponseEvent extends BaseEvent {

    public WishListEntriesResponse response;

    public WishListEntriesResponse getResponse() {
        return response;
    }

    public void setResponse(WishListEntriesResponse response) {
        this.response = response;
    }

}
