/*
 * Read-only snapshot of a customer's data: cart code and expiry, identity, language, points and
 * per-account e-stamp counts, plus two lists of string arrays. Those two lists are the only fields
 * with setters. There is no constructor or other setter, so the remaining private fields stay null
 * unless something fills them by reflection.
 */
package com.zenronix.wine.Model;

import java.util.ArrayList;

public class DataLayer {

    private String abandonCartCode;
    private String abandonCartExpiry;
    private String customerPurchasedAmount;
    private String surname;
    private String customerMemberType;
    private String language;
    private String userId;
    private String customerPoints;
    private String title;
    /**
     * Each entry pairs an account id with its e-stamp count, both held as strings.
     */
    private ArrayList<EstampPoints> estampPoints;
    /**
     * Each element is a String array; the array length and what each slot means are set by whoever
     * builds the list.
     */
    private ArrayList<String[]> accountBalanceMap;
    private ArrayList<String[]> memberSegmentMap;

    public String getAbandonCartCode() {
        return abandonCartCode;
    }

    public String getAbandonCartExpiry() {
        return abandonCartExpiry;
    }

    public String getCustomerPurchasedAmount() {
        return customerPurchasedAmount;
    }

    public String getSurname() {
        return surname;
    }

    public String getCustomerMemberType() {
        return customerMemberType;
    }

    public String getLanguage() {
        return language;
    }

    public String getUserId() {
        return userId;
    }

    public String getCustomerPoints() {
        return customerPoints;
    }

    public String getTitle() {
        return title;
    }

    public ArrayList<EstampPoints> getEstampPoints() {
        return estampPoints;
    }

    public ArrayList<String[]> getAccountBalanceMap() {
        return accountBalanceMap;
    }

    public ArrayList<String[]> getMemberSegmentMap() {
        return memberSegmentMap;
    }

    /**
     * Replaces the list reference; the list is stored as given, not copied.
     */
    public void setAccountBalanceMap(ArrayList<String[]> accountBalanceMap) {
        this.accountBalanceMap = accountBalanceMap;
    }

    public void setMemberSegmentMap(ArrayList<String[]> memberSegmentMap) {
        this.memberSegmentMap = memberSegmentMap;
    }
}
