/*
 * Checks the Hawk store the app builds: values go through MyEncryption, which keeps its key under
 * WW_CK in the "ww.keys" preferences, and through MyStorage into the "ww" preferences. One test
 * writes, reads the raw preference to see that it is not plain text, then rebuilds the store, as a
 * restart would, and reads the value again. The other seeds the layout a stock Hawk 2 store leaves
 * behind, with its own Conceal key, and checks that building the app's store moves the entries
 * over and empties the old preference files.
 */
package com.lannorix.app2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.Base64;

import com.facebook.android.crypto.keychain.AndroidConceal;
import com.facebook.crypto.keychain.KeyChain;
import com.lannorix.hawk.ConcealEncryption;
import com.lannorix.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** The app's Hawk store as MyApplication builds it: MyEncryption over MyKeyChain, and MyStorage. */
@RunWith(RobolectricTestRunner.class)
public class HawkStoreTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds the store with the same key name, key file and storage name each time, so a second
     * build must find the key saved by the first.
     */
    private void buildAsTheApp() {
        Hawk.init(context)
                .setEncryption(new MyEncryption(context, "WW_CK", "ww.keys"))
                .setStorage(new MyStorage(context, "ww"))
                .build();
    }

    @Test
    public void valueSurvivesRestartEncrypted() {
        buildAsTheApp();
        Hawk.put("DEVICE_ID", "device-42");
        String stored = context.getSharedPreferences("ww", Context.MODE_PRIVATE).getString("DEVICE_ID", "");
        // The raw stored string is passed as the assertion message, so a failure shows what was
        // actually written.
        assertTrue(stored, !stored.contains("device-42"));

        buildAsTheApp(); // a new key chain reads the saved key back, as after a restart
        assertEquals("device-42", Hawk.get("DEVICE_ID", "none"));
    }

    @Test
    public void entriesAndKeyOfStockHawkMoveOver() {
        // stock Hawk 2 kept its values in "Hawk2" and its Conceal key, Base64, in crypto.KEY_256/cipher_key
        byte[] oldKey = new byte[32];
        // Fills the 32-byte key with one fixed byte so the old key is known and can be written
        // Base64-encoded where stock Hawk kept it.
        Arrays.fill(oldKey, (byte) 7);
        context.getSharedPreferences("crypto.KEY_256", Context.MODE_PRIVATE).edit()
                .putString("cipher_key", Base64.encodeToString(oldKey, Base64.DEFAULT)).commit();
        // The inline KeyChain always returns the same key and a zero 12-byte IV, so the Conceal
        // cipher here is fully determined by oldKey.
        Hawk.init(context).setEncryption(new ConcealEncryption(AndroidConceal.get().createDefaultCrypto(new KeyChain() {
            public byte[] getCipherKey() { return oldKey; }
            public byte[] getMacKey() { return null; }
            public byte[] getNewIV() { return new byte[12]; }
            public void destroyKeys() { }
        }))).build();
        // Written through the stock setup, so this value lands in the "Hawk2" preferences
        // encrypted with the old key.
        Hawk.put("isRememberMe", true);

        // Building the app's store at this point must read the old key, decrypt the old entries,
        // re-save them, and then clear both old files.
        buildAsTheApp();
        assertEquals(Boolean.TRUE, Hawk.get("isRememberMe", false));
        assertTrue(context.getSharedPreferences("Hawk2", Context.MODE_PRIVATE).getAll().isEmpty());
        assertTrue(context.getSharedPreferences("crypto.KEY_256", Context.MODE_PRIVATE).getAll().isEmpty());
        // After the move, the app's own key exists under WW_CK.
        assertNotNull(context.getSharedPreferences("ww.keys", Context.MODE_PRIVATE).getString("WW_CK", null));
    }
}
