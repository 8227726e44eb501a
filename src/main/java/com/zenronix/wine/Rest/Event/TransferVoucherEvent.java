package com.zenronix.wine.Rest.Event;

import com.zenronix.wine.Rest.Model.Response.ReturnStringResponse;

import d.c.a.e.b_2;

public class TransferVoucherEvent extends b_2 {

    /**
     * Starts as an empty ReturnStringResponse, so getResponse never returns null unless null is
     * stored.
     */
    public ReturnStringResponse response = new ReturnStringResponse();

    public ReturnStringResponse getResponse() {
        return response;
    }

    public void setResponse(ReturnStringResponse response) {
        this.response = response;
    }

}
