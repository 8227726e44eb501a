/*
 * One account's e-stamp count; both values are strings with getters only, so an instance is filled
 * by reflection.
 */
package com.zenronix.wine.Model;

public class EstampPoints {

    private String accountId;
    private String numberOfEStamp;

    public String getAccountId() {
        return accountId;
    }

    public String getNumberOfEStamp() {
        return numberOfEStamp;
    }
}
