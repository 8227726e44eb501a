/*
 * Holds a GetAllWishListEntriesResponse on a BaseEvent subclass. The public response field starts
 * as null and keeps whatever reference setResponse is given.
 */
package com.zenronix.wine.Rest.Event;

import com.zenronix.wine.Rest.Model.Response.GetAllWishListEntriesResponse;

import d.c.a.e.BaseEvent;

public class GetAllWishListEntriesEvent extends BaseEvent {

    public GetAllWishListEntriesResponse response;

    public GetAllWishListEntriesResponse getResponse() {
        return response;
    }

    public void setResponse(GetAllWishListEntriesResponse response) {
        this.response = response;
    }

}
