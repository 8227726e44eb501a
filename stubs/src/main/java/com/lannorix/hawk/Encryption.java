/*
 * Part of the small replacement for the com.lannorix.hawk fork of Hawk 2 (the fork can't be had; the
 * served Hawk's storage is final and its encryption takes no Crypto). See the README.
 */
package com.lannorix.hawk;

public interface Encryption {
    boolean init();

    String encrypt(String key, String value) throws Exception;

    String decrypt(String key, String value) throws Exception;
}
