/*
 * Carries a list of RetrieveWishlistResponse items in a BaseEvent. The field is named
 * retrieveWishlistResponses, but the accessors are getResponse and setResponse, and the list is
 * held by reference.
 */
package com.zenronix.wine.Rest.Event;

import com.zenronix.wine.Rest.Model.Response.RetrieveWishlistResponse;

import d.c.a.e.BaseEvent;

import java.util.ArrayList;

public class WishListEvent extends BaseEvent {

    public ArrayList<RetrieveWishlistResponse> retrieveWishlistResponses;

    public ArrayList<RetrieveWishlistResponse> getResponse() {
        return retrieveWishlistResponses;
    }

    public void setResponse(ArrayList<RetrieveWishlistResponse> retrieveWishlistResponses) {
        this.retrieveWishlistResponses = retrieveWishlistResponses;
    }

}
