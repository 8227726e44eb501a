/*
 * Wraps one list of wish-list entries reusing RetrieveWishlistResponse.EntriesBean; the list
 * starts empty, so callers can loop without a null check.
 */
package com.zenronix.wine.Rest.Model.Response;

import com.zenronix.wine.Rest.Model.BaseStatus;

import java.util.ArrayList;

/**
 * One page of a wish list's products.
 */
public class WishListEntriesResponse extends BaseStatus {
    private ArrayList<RetrieveWishlistResponse.EntriesBean> entries = new ArrayList<>();

    public ArrayList<RetrieveWishlistResponse.EntriesBean> getEntries() {
        return entries;
    }
}
