/*
 * Implements the com.facebook.crypto KeyChain with a random cipher key. The key is generated once,
 * cached in memory and stored in the SharedPreferences file pn under the name ckp. To store it,
 * the key is Base64-encoded and then passed through DataSecurity.encrypt, and loading undoes these
 * two steps in reverse order. Before any of this, construction moves a value from the old
 * crypto.KEY_256 file into the new location. getMacKey returns null.
 */
package com.lannorix.app2

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import com.facebook.android.crypto.keychain.FixedSecureRandom
import com.facebook.crypto.CryptoConfig
import com.facebook.crypto.keychain.KeyChain
import java.util.Arrays

class MyKeyChain(context: Context, private val ckp: String, pn: String) : KeyChain {
    private val mSharedPreferences: SharedPreferences
    private lateinit var mCipherKey: ByteArray
    private val mSecureRandom: FixedSecureRandom
    private val mCryptoConfig: CryptoConfig
    private var mSetCipherKey = false
    @Synchronized
    override fun getCipherKey(): ByteArray {
        if (!mSetCipherKey) {
            mCipherKey = maybeGenerateKey(ckp, mCryptoConfig.keyLength)
        }
        mSetCipherKey = true
        return mCipherKey
    }

    override fun getMacKey(): ByteArray? {
        return null
    }

    /**
     * Each call draws new random bytes of the config's IV length.
     */
    override fun getNewIV(): ByteArray? {
        val iv = ByteArray(mCryptoConfig.ivLength)
        mSecureRandom.nextBytes(iv)
        return iv
    }

    /**
     * Zeroes the cached array in place and deletes the stored copy, so the next getCipherKey
     * generates a new key. It reads the lateinit array, so getCipherKey must have run first.
     */
    @Synchronized
    override fun destroyKeys() {
        mSetCipherKey = false
        Arrays.fill(mCipherKey, 0.toByte())
        val editor: SharedPreferences.Editor = mSharedPreferences.edit()
        editor.remove(ckp)
        editor.apply()
    }

    private fun maybeGenerateKey(
        pref: String,
        length: Int
    ): ByteArray { // Keys should be persisted across sessions.
        var keyString: String? = mSharedPreferences.getString(pref, null)
        val key: ByteArray = if (keyString == null) {
            generateAndSaveKey(pref, length)
        } else {
            decodeFromPrefs(keyString)!!
        }
        return key
    }

    private fun generateAndSaveKey(
        prefName: String,
        length: Int
    ): ByteArray {
        // apply() writes asynchronously, so the key is returned before it reaches disk.
        val key = ByteArray(length)
        mSecureRandom.nextBytes(key)
        val editor: SharedPreferences.Editor = mSharedPreferences.edit()
        editor.putString(prefName, encodeForPrefs(key))
        editor.apply()
        return key
    }

    private fun decodeFromPrefs(keyString: String?): ByteArray? {
        var keyString: String? = keyString
        keyString = DataSecurity.decrypt(keyString)
        if (keyString == null) return null
        return Base64.decode(keyString, 0)
    }

    private fun encodeForPrefs(key: ByteArray?): String? {
        if (key == null) {
            return null
        }
        // Flag 0 is Base64.DEFAULT, which may insert line breaks; decodeFromPrefs decodes with the
        // same flag.
        var keyString: String? = Base64.encodeToString(key, 0)
        keyString = DataSecurity.encrypt(keyString)
        return keyString
    }

    companion object {
        const val OLD_PREF_NAME = "crypto.KEY_256"
        const val OLD_CIPHER_KEY_PREF = "cipher_key"
    }

    init {
        mSharedPreferences = context.getSharedPreferences(pn, Context.MODE_PRIVATE)
        val oldPrefs: SharedPreferences =
            context.getSharedPreferences(OLD_PREF_NAME, Context.MODE_PRIVATE)
        val oldKeyString: String? = oldPrefs.getString(OLD_CIPHER_KEY_PREF, null)
        if (oldKeyString != null) {
            // The old value is encrypted without Base64 encoding, so decodeFromPrefs can read it
            // only if it is already Base64 text. Clearing the old file afterwards means later
            // constructions skip this step.
            var keyString: String? = DataSecurity.encrypt(oldKeyString)
            mSharedPreferences.edit()
                .putString(ckp, keyString)
                .apply()
            oldPrefs.edit().clear().apply()
        }
        mSecureRandom = FixedSecureRandom()
        mCryptoConfig = CryptoConfig.KEY_256
    }
}
