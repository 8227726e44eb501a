/*
 * Loads the data-key native library on first access and exposes its one string-returning native
 * method.
 */
package com.lannorix.app2

object DataKey {
    external fun getDataCacheKey(): String?

    init {
        System.loadLibrary("data-key")
    }
}
