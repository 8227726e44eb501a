/*
 * Pairs an ItemRedemptionGroupListResponse with an int id on a BaseEvent subclass. Both fields are
 * public and set independently of each other.
 */
package com.zenronix.wine.Rest.Event;

import com.zenronix.wine.Rest.Model.Response.ItemRedemptionGroupListResponse;

import d.c.a.e.BaseEvent;

public class ItemRedemptionGroupListEvent extends BaseEvent {

    /**
     * As a primitive int it defaults to 0 rather than null, so a missing setId call cannot be told
     * from an id of 0.
     */
    public int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public ItemRedemptionGroupListResponse response;

    public ItemRedemptionGroupListResponse getResponse() {
        return response;
    }

    public void setResponse(ItemRedemptionGroupListResponse response) {
        this.response = response;
    }
}
