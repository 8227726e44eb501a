package com.zenronix.wine.Rest.Model.Response;

import d.c.a.e.b_2;

/**
 * Extends b_2 rather than BaseStatus directly. It adds only number and responseCode.
 */
public class ReceiptNumberResponse extends b_2 {

    private String number;
    private String responseCode;

    public String getNumber() {
        return number;
    }

    public String getResponseCode() {
        return responseCode;
    }
}
