/*
 * Holds an enrolment reply's two strings, read-only from outside; nothing here reads the code, so
 * the success check is left to the caller.
 */
package com.zenronix.wine.Rest.Model.Response;

import com.zenronix.wine.Rest.Model.BaseStatus;

/**
 * The result of enrolling in a store promotion; responseCode "000000" is a success.
 */
public class StorePromotionEnrolmentResponse extends BaseStatus {
    private String responseCode;
    private String responseStatus;

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseStatus() {
        return responseStatus;
    }
}
