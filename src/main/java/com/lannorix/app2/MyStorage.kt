/*
 * Extends SharedPreferencesStorage over the file fn. On construction it copies every entry from
 * the Hawk2 preferences file into that file through put, then clears Hawk2 so later constructions
 * find it empty and skip the copy.
 */
package com.lannorix.app2

import android.content.Context
import com.lannorix.hawk.SharedPreferencesStorage

class MyStorage(context: Context, fn: String) : SharedPreferencesStorage(context, fn) {
    companion object {
        private const val OLD_STORAGE_TAG = "Hawk2"
    }

    init {
        val oldPrefs = context.getSharedPreferences(OLD_STORAGE_TAG, Context.MODE_PRIVATE)
        if (oldPrefs.all.isNotEmpty()) {
            val oldValues: Map<String, *> = oldPrefs.all
            for (entry in oldValues.entries) {
                put(entry.key, entry.value)
            }
            oldPrefs.edit().clear().apply()
        }
    }
}
