/*
 * Stand-in for Facebook Conceal's KeyChain interface, which MyKeyChain implements. See the README.
 */
package com.facebook.crypto.keychain;

public interface KeyChain {
    byte[] getCipherKey();

    byte[] getMacKey();

    byte[] getNewIV();

    void destroyKeys();
}
