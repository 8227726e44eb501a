/*
 * Holds an EvoucherGiftResponse on a BaseEvent subclass. The public field can be read directly or
 * through getResponse, and is null until set.
 */
package com.zenronix.wine.Rest.Event;

import com.zenronix.wine.Rest.Model.Response.EvoucherGiftResponse;

import d.c.a.e.BaseEvent;

public class EvoucherGiftListResponseEvent extends BaseEvent {


    public EvoucherGiftResponse response;

    public EvoucherGiftResponse getResponse() {
        return response;
    }

    public void setResponse(EvoucherGiftResponse response) {
        this.response = response;
    }
}
