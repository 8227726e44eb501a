/*
 * Stand-in for Facebook Conceal's Crypto (its native AES-GCM doesn't load on this JVM): authenticated
 * AES-GCM from javax.crypto, with the key and IVs of the given KeyChain and the entity as associated
 * data. Output: IV followed by the ciphertext and its tag. See the README.
 */
package com.facebook.crypto;

import com.facebook.crypto.keychain.KeyChain;

import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class Crypto {
    private final KeyChain keyChain;
    private final CryptoConfig config;

    public Crypto(KeyChain keyChain, CryptoConfig config) {
        this.keyChain = keyChain;
        this.config = config;
    }

    /**
     * Conceal returns false when its native library fails to load; this stub is always true.
     */
    public boolean isAvailable() {
        return true;
    }

    public byte[] encrypt(byte[] plainText, Entity entity) throws Exception {
        byte[] iv = keyChain.getNewIV();
        Cipher cipher = cipher(Cipher.ENCRYPT_MODE, iv, entity);
        byte[] body = cipher.doFinal(plainText);
        // Conceal also writes a version byte and a config byte before the IV, which this output
        // lacks.
        byte[] out = Arrays.copyOf(iv, iv.length + body.length);
        System.arraycopy(body, 0, out, iv.length, body.length);
        return out;
    }

    public byte[] decrypt(byte[] cipherText, Entity entity) throws Exception {
        if (cipherText.length < config.ivLength + config.tagLength) {
            throw new IllegalArgumentException("cipher text too short");
        }
        byte[] iv = Arrays.copyOf(cipherText, config.ivLength);
        return cipher(Cipher.DECRYPT_MODE, iv, entity)
                .doFinal(cipherText, config.ivLength, cipherText.length - config.ivLength);
    }

    private Cipher cipher(int mode, byte[] iv, Entity entity) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(mode, new SecretKeySpec(keyChain.getCipherKey(), "AES"),
                new GCMParameterSpec(config.tagLength * 8, iv));
        cipher.updateAAD(entity.getBytes());
        return cipher;
    }
}
