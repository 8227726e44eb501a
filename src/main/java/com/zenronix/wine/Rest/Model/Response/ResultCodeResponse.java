/*
 * Adds two read-only code strings, resultCode and responseCode, to BaseStatus; both stay null
 * until filled.
 */
package com.zenronix.wine.Rest.Model.Response;

import com.zenronix.wine.Rest.Model.BaseStatus;

/**
 * The reply of calls that answer with a result code.
 */
public class ResultCodeResponse extends BaseStatus {
    private String resultCode;
    private String responseCode;

    public String getResultCode() {
        return resultCode;
    }

    public String getResponseCode() {
        return responseCode;
    }
}
