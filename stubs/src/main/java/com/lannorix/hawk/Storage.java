/*
 * Part of the small replacement for the com.lannorix.hawk fork of Hawk 2. See the README.
 */
package com.lannorix.hawk;

public interface Storage {
    <T> boolean put(String key, T value);

    <T> T get(String key);

    boolean delete(String key);

    boolean contains(String key);

    boolean deleteAll();

    long count();
}
