/*
 * Stand-in for the Insider SDK's current user (see Insider): attributes are not sent anywhere.
 */
package com.pelteno.insider;

public class InsiderUser {
    public InsiderUser setCustomAttributeWithString(String key, String value) {
        return this;
    }
}
