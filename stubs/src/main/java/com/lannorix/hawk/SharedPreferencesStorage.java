/*
 * Part of the small replacement for the com.lannorix.hawk fork of Hawk 2: a Storage in one
 * SharedPreferences file, open to subclasses (MyStorage). See the README.
 */
package com.lannorix.hawk;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesStorage implements Storage {
    private final SharedPreferences preferences;

    public SharedPreferencesStorage(Context context, String tag) {
        preferences = context.getSharedPreferences(tag, Context.MODE_PRIVATE);
    }

    @Override
    public <T> boolean put(String key, T value) {
        return preferences.edit().putString(key, String.valueOf(value)).commit();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T get(String key) {
        return (T) preferences.getString(key, null);
    }

    @Override
    public boolean delete(String key) {
        return preferences.edit().remove(key).commit();
    }

    @Override
    public boolean contains(String key) {
        return preferences.contains(key);
    }

    @Override
    public boolean deleteAll() {
        return preferences.edit().clear().commit();
    }

    @Override
    public long count() {
        return preferences.getAll().size();
    }
}
