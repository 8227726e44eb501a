package com.zenronix.wine.Rest.Model.Response;

import d.c.a.e.BaseEvent;

/**
 * Extends BaseEvent rather than BaseStatus directly. It adds only number and responseCode.
 */
public class ReceiptNumberResponse extends BaseEvent {

    private String number;
    private String responseCode;

    public String getNumber() {
        return number;
    }

    public String getResponseCode() {
        return responseCode;
    }
}
