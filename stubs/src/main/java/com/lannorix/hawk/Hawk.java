/*
 * Small replacement for the com.lannorix.hawk fork of Hawk 2, the app's encrypted key-value store:
 * a value is stored as its type tag and its encrypted Gson text, and read back as the same type
 * (objects, and lists, sets and maps of one element type). See the README.
 */
package com.lannorix.hawk;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Hawk {
    private static final String SEPARATOR = "##";
    private static final Gson GSON = new Gson();
    private static Storage storage;
    private static Encryption encryption;

    private Hawk() {
    }

    public static HawkBuilder init(Context context) {
        return new HawkBuilder(context);
    }

    static synchronized void build(HawkBuilder builder) {
        storage = builder.storage;
        encryption = builder.encryption;
        if (encryption != null && !encryption.init()) {
            encryption = null;
        }
    }

    public static boolean isBuilt() {
        return storage != null;
    }

    public static synchronized <T> boolean put(String key, T value) {
        if (value == null) {
            return delete(key);
        }
        try {
            String text = GSON.toJson(value);
            if (encryption != null) {
                text = encryption.encrypt(key, text);
            }
            // Before build, storage is null here, so put logs the exception and returns false;
            // Hawk 2 throws IllegalStateException when not built.
            return storage.put(key, typeTag(value) + SEPARATOR + text);
        } catch (Exception e) {
            Log.e("Hawk", "put " + key, e);
            return false;
        }
    }

    public static <T> T get(String key) {
        return get(key, null);
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> T get(String key, T defaultValue) {
        // Before build, get answers the default, and contains, delete and count give false or 0;
        // Hawk 2 throws IllegalStateException for all of these.
        if (storage == null) {
            return defaultValue;
        }
        String stored = storage.get(key);
        int at = stored == null ? -1 : stored.indexOf(SEPARATOR);
        if (at < 0) {
            return defaultValue;
        }
        try {
            String text = stored.substring(at + SEPARATOR.length());
            if (encryption != null) {
                text = encryption.decrypt(key, text);
            }
            T value = (T) GSON.fromJson(text, type(stored.substring(0, at)));
            return value == null ? defaultValue : value;
        } catch (Exception e) {
            Log.e("Hawk", "get " + key, e);
            return defaultValue;
        }
    }

    public static boolean contains(String key) {
        return storage != null && storage.contains(key);
    }

    public static boolean delete(String key) {
        return storage != null && storage.delete(key);
    }

    public static boolean deleteAll() {
        return storage != null && storage.deleteAll();
    }

    public static long count() {
        return storage == null ? 0 : storage.count();
    }

    /** O:class for an object; L:, S: with the element class; M: with the key and value classes. */
    private static String typeTag(Object value) {
        if (value instanceof List) {
            return "L:" + elementClass(((List<?>) value));
        }
        if (value instanceof Set) {
            return "S:" + elementClass(((Set<?>) value));
        }
        if (value instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) value;
            return "M:" + elementClass(map.keySet()) + "," + elementClass(map.values());
        }
        return "O:" + value.getClass().getName();
    }

    private static String elementClass(Iterable<?> items) {
        for (Object item : items) {
            if (item != null) {
                return item.getClass().getName();
            }
        }
        return Object.class.getName();
    }

    private static Type type(String tag) throws ClassNotFoundException {
        String[] names = tag.substring(2).split(",");
        switch (tag.charAt(0)) {
            case 'L':
                return TypeToken.getParameterized(ArrayList.class, load(names[0])).getType();
            case 'S':
                return TypeToken.getParameterized(HashSet.class, load(names[0])).getType();
            case 'M':
                return TypeToken.getParameterized(HashMap.class, load(names[0]), load(names[1])).getType();
            default:
                return load(names[0]);
        }
    }

    private static Class<?> load(String name) throws ClassNotFoundException {
        return Class.forName(name, true, Hawk.class.getClassLoader());
    }
}
