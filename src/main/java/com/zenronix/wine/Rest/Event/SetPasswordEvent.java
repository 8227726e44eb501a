package com.zenronix.wine.Rest.Event;

import com.zenronix.wine.Rest.Model.Response.ReturnStringResponse;

import d.c.a.e.b_2;

public class SetPasswordEvent extends b_2 {

    /**
     * Starts null, unlike TransferVoucherEvent, which begins with an empty ReturnStringResponse.
     */
    public ReturnStringResponse response;

    public ReturnStringResponse getResponse() {
        return response;
    }

    public void setResponse(ReturnStringResponse response) {
        this.response = response;
    }

}
