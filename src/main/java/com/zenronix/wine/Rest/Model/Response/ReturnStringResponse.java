/*
 * Adds one read-only result string to the BaseStatus fields.
 */
package com.zenronix.wine.Rest.Model.Response;

import com.zenronix.wine.Rest.Model.BaseStatus;

/**
 * The reply of calls that answer with one result string, e.g. "SUCCESS".
 */
public class ReturnStringResponse extends BaseStatus {
    private String returnString;

    public String getReturnString() {
        return returnString;
    }
}
