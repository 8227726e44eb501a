/*
 * Stand-in for Facebook Conceal's CryptoConfig (Conceal needs native libraries that don't load on
 * this JVM). Only the members that the app calls; see the README.
 */
package com.facebook.crypto;

/**
 * Lacks Conceal's KEY_128 constant and its cipherId field.
 */
public enum CryptoConfig {
    KEY_256(32, 12, 16);

    public final int keyLength;
    public final int ivLength;
    public final int tagLength;

    CryptoConfig(int keyLength, int ivLength, int tagLength) {
        this.keyLength = keyLength;
        this.ivLength = ivLength;
        this.tagLength = tagLength;
    }
}
