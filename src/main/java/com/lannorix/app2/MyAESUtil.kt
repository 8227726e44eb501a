/*
 * Derives a 128-bit AES key from any string and uses it to encrypt UTF-8 text to Base64, or to
 * decrypt Base64 back to text. The two-argument pair uses ECB with PKCS5 padding, and the
 * three-argument pair uses CBC with a caller-supplied IV string. Each call builds a new Cipher and
 * derives the key again, so calls share no state.
 */
package com.lannorix.app2

import android.util.Base64
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class MyAESUtil {

    companion object {
        private const val ALGORITHM_AES_ECB_MODE = "AES/ECB/PKCS5Padding"
        private const val ALGORITHM_AES_CBC_MODE = "AES/CBC/PKCS5Padding"

        private const val characterEncoding = "UTF-8"

        /**
         * SHA-1 yields 20 bytes whatever the input length, and copyOf(16) keeps the first 16, so
         * both "a" and a long passphrase give a 16-byte key.
         */
        @Throws(NoSuchAlgorithmException::class)
        fun getKey(serverKey: String): SecretKeySpec  {

            val sha: MessageDigest = MessageDigest.getInstance("SHA-1")
            val myKey = serverKey.toByteArray(Charset.forName(characterEncoding))
            val key = sha.digest(myKey)

            // To use 128 bit aes
            val cutKey = key.copyOf(16)

            return SecretKeySpec(cutKey, "AES")
        }

        /**
         * ECB takes no IV, so equal plaintexts under one key always give equal output. PKCS5 pads
         * to whole 16-byte blocks: 5 bytes become 16 (24 Base64 chars), and 16 bytes become 32 (44
         * chars).
         */
        @Throws(
            NoSuchPaddingException::class,
            NoSuchAlgorithmException::class,
            InvalidKeyException::class,
            BadPaddingException::class,
            IllegalBlockSizeException::class,
            UnsupportedEncodingException::class
        )
        fun encrypt(serverKey: String, strToEncrypt: String): String {
            val cipher: Cipher = Cipher.getInstance(ALGORITHM_AES_ECB_MODE)
            val key = getKey(serverKey)
            cipher.init(Cipher.ENCRYPT_MODE, key)
            return Base64.encodeToString(
                cipher.doFinal(strToEncrypt.toByteArray(
                    Charset.forName(
                        characterEncoding
                    )
                )), Base64.NO_WRAP)
        }

        /**
         * Reverses the two-argument encrypt. A wrong key or altered input usually fails the
         * padding check and throws BadPaddingException, and decoded input that is not a multiple
         * of 16 bytes throws IllegalBlockSizeException.
         */
        @Throws(
            NoSuchPaddingException::class,
            NoSuchAlgorithmException::class,
            InvalidKeyException::class,
            BadPaddingException::class,
            IllegalBlockSizeException::class
        )
        fun decrypt(serverKey: String, strToDecrypt: String): String {
            val cipher = Cipher.getInstance(ALGORITHM_AES_ECB_MODE)
            val key = getKey(serverKey)
            cipher.init(Cipher.DECRYPT_MODE, key)
            // Kotlin's String(ByteArray) decodes as UTF-8, matching the encoding that encrypt
            // used.
            return String(cipher.doFinal(android.util.Base64.decode(strToDecrypt, android.util.Base64.NO_WRAP)))
        }

        @Throws(
            NoSuchPaddingException::class,
            NoSuchAlgorithmException::class,
            InvalidAlgorithmParameterException::class,
            InvalidKeyException::class,
            BadPaddingException::class,
            IllegalBlockSizeException::class,
            UnsupportedEncodingException::class
        )
        fun encrypt(serverKey: String, strToEncrypt: String, iv: String): String {
            val cipher: Cipher = Cipher.getInstance(ALGORITHM_AES_CBC_MODE)
            val key = getKey(serverKey)
            // The IV must encode to exactly 16 UTF-8 bytes, for example "0123456789abcdef", or
            // init throws InvalidAlgorithmParameterException.
            val ivSpecs = IvParameterSpec(iv.toByteArray(Charset.forName(characterEncoding)))
            cipher.init(Cipher.ENCRYPT_MODE, key, ivSpecs)
            return Base64.encodeToString(
                cipher.doFinal(strToEncrypt.toByteArray(
                    Charset.forName(
                        characterEncoding
                    )
                )), Base64.NO_WRAP)
        }

        @Throws(
            NoSuchPaddingException::class,
            NoSuchAlgorithmException::class,
            InvalidAlgorithmParameterException::class,
            InvalidKeyException::class,
            BadPaddingException::class,
            IllegalBlockSizeException::class,
        )
        fun decrypt(serverKey: String, strToDecrypt: String, iv: String): String {
            // Kotlin's toByteArray defaults to UTF-8, so the same IV string yields the same bytes
            // as in encrypt.
            val ivSpecs = IvParameterSpec(iv.toByteArray())
            val cipher = Cipher.getInstance(ALGORITHM_AES_CBC_MODE)
            cipher.init(Cipher.DECRYPT_MODE, getKey(serverKey), ivSpecs)
            // DEFAULT decoding skips line breaks, so it also reads the NO_WRAP output of encrypt.
            return String(cipher.doFinal(android.util.Base64.decode(strToDecrypt, android.util.Base64.DEFAULT)))
        }
    }
}
