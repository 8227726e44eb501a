/*
 * Wraps MyAESUtil's two-argument ECB calls with a fixed key string: a null input returns null, and
 * if the cipher call throws, the input comes back unchanged.
 */
package com.lannorix.app2

object DataSecurity {
    fun encrypt(data: String?): String? {
        var str = data
        if (data == null) {
            return null
        }
        try {
            str = MyAESUtil.encrypt("YOUR_DATA_CACHE_KEY", data)
        } catch (e: Exception) {
        }
        return str
    }

    fun decrypt(data: String?): String? {
        var str = data
        if (data == null) {
            return null
        }
        try {
            str = MyAESUtil.decrypt("YOUR_DATA_CACHE_KEY", data)
        } catch (e: Exception) {
        }
        return str
    }
}
