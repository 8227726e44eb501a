/*
 * Part of the small replacement for the com.lannorix.hawk fork of Hawk 2: encrypts each value with
 * the given Conceal Crypto, bound to its key, as Base64 text. See the README.
 */
package com.lannorix.hawk;

import android.util.Base64;

import com.facebook.crypto.Crypto;
import com.facebook.crypto.Entity;

import java.nio.charset.StandardCharsets;

public class ConcealEncryption implements Encryption {
    private final Crypto crypto;

    public ConcealEncryption(Crypto crypto) {
        this.crypto = crypto;
    }

    @Override
    public boolean init() {
        return crypto.isAvailable();
    }

    @Override
    public String encrypt(String key, String plainText) throws Exception {
        byte[] bytes = crypto.encrypt(plainText.getBytes(StandardCharsets.UTF_8), Entity.create(key));
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    @Override
    public String decrypt(String key, String cipherText) throws Exception {
        byte[] bytes = crypto.decrypt(Base64.decode(cipherText, Base64.NO_WRAP), Entity.create(key));
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
