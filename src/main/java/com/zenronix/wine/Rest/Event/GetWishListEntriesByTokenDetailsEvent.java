/*
 * Holds a GetWishListEntriesByTokenDetailsResponse on a BaseEvent subclass. The public response
 * field is null until setResponse assigns it, and getResponse returns that same reference.
 */
package com.zenronix.wine.Rest.Event;

import com.zenronix.wine.Rest.Model.Response.GetWishListEntriesByTokenDetailsResponse;

import d.c.a.e.BaseEvent;

public class GetWishListEntriesByTokenDetailsEvent extends BaseEvent {

    public GetWishListEntriesByTokenDetailsResponse response;

    public GetWishListEntriesByTokenDetailsResponse getResponse() {
        return response;
    }

    public void setResponse(GetWishListEntriesByTokenDetailsResponse response) {
        this.response = response;
    }
}
