package com.data.security

class DataKey {
    // Implemented in the native "data-key" library
    external fun getDataCacheKey(): String

    companion object {
        /**
         * Loads the library on first use of DataKey, before `instance` is built.
         */
        init {
            System.loadLibrary("data-key")
        }
        /**
         * Java sees this as static field DataKey.instance.
         */
        @JvmField
        val instance = DataKey()
    }
}
