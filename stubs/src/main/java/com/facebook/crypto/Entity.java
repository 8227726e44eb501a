/*
 * Stand-in for Facebook Conceal's Entity: the name that a ciphertext is bound to. See the README.
 */
package com.facebook.crypto;

import java.nio.charset.StandardCharsets;

public class Entity {
    private final byte[] bytes;

    private Entity(byte[] bytes) {
        this.bytes = bytes;
    }

    public static Entity create(String name) {
        return new Entity(name.getBytes(StandardCharsets.UTF_8));
    }

    public byte[] getBytes() {
        return bytes;
    }
}
