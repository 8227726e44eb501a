package com.zenronix.wine.Rest.Event;

import com.zenronix.wine.Rest.Model.Response.RetrieveWishlistResponse;

import d.c.a.e.b_2;

import java.util.ArrayList;

public class WishListEvent extends b_2 {

    public ArrayList<RetrieveWishlistResponse> retrieveWishlistResponses;

    public ArrayList<RetrieveWishlistResponse> getResponse() {
        return retrieveWishlistResponses;
    }

    /**
     * Stores the caller's list itself, not a copy, in retrieveWishlistResponses; null until this
     * runs.
     */
    public void setResponse(ArrayList<RetrieveWishlistResponse> retrieveWishlistResponses) {
        this.retrieveWishlistResponses = retrieveWishlistResponses;
    }

}
