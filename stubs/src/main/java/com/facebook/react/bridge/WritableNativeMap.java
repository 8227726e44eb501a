/*
 * Stand-in for React Native's com.facebook.react.bridge.WritableNativeMap (react-android isn't
 * served; the real one is held in native memory): a map that reaches JavaScript as an object.
 */
package com.facebook.react.bridge;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class WritableNativeMap {
    private final LinkedHashMap<String, Object> mEntries = new LinkedHashMap<>();

    public void putString(@NonNull String key, @Nullable String value) {
        mEntries.put(key, value);
    }

    /** Copies the source's entries into this map. */
    public void merge(@NonNull WritableNativeMap source) {
        mEntries.putAll(source.mEntries);
    }

    /** The entries as JavaScript receives them. */
    @NonNull
    public HashMap<String, Object> toHashMap() {
        // Keeps insertion order; React Native's toHashMap builds a plain HashMap, whose order is
        // unspecified.
        return new LinkedHashMap<>(mEntries);
    }
}
