/*
 * Stand-in for Facebook Conceal's FixedSecureRandom (a SecureRandom that works around old Android
 * PRNG faults): the platform SecureRandom. See the README.
 */
package com.facebook.android.crypto.keychain;

import java.security.SecureRandom;

public class FixedSecureRandom extends SecureRandom {
}
