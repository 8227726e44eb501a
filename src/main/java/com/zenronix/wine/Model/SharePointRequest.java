/*
 * Plain data holder for a mobile prefix, a mobile number with its prefix, a card number, a
 * password and a points total. Each value is a public field that the matching getter and setter
 * read and write directly.
 */
package com.zenronix.wine.Model;

public class SharePointRequest {


    /**
     * All three strings are null until set, since nothing initialises them.
     */
    public String mobileprefix, mobileWithPrefix, cardNumber;
    public String password ;

    /**
     * Defaults to 0 when never set.
     */
    public long points;
    public String getCardNumber() {
        return cardNumber;
    }
    public String getMobileWithPrefix() {
        return mobileWithPrefix;
    }

    public String getMobileprefix() {
        return mobileprefix;
    }

    public String getPassword() {
        return password;
    }

    public long getPoints() {
        return points;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }
    public void setMobileWithPrefix(String mobileWithPrefix) {
        this.mobileWithPrefix = mobileWithPrefix;
    }

    public void setMobileprefix(String mobileprefix) {
        this.mobileprefix = mobileprefix;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPoints(long points) {
        this.points = points;
    }
}
