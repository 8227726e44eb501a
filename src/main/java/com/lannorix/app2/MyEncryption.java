/*
 * Builds a Conceal Crypto from a MyKeyChain made with the given alias and name, and gives it to
 * ConcealEncryption for Hawk's encryption.
 */
package com.lannorix.app2;

import android.content.Context;

import com.facebook.android.crypto.keychain.AndroidConceal;
import com.facebook.crypto.Crypto;
import com.lannorix.hawk.ConcealEncryption;

public class MyEncryption extends ConcealEncryption {

    public MyEncryption(Context context, String PublicAlias, String PublicPrivateName) {
        super(getCrypto(context, PublicAlias, PublicPrivateName));
    }

    /**
     * A static helper, because the crypto has to exist before the super call and a constructor
     * can't run statements first.
     */
    private static Crypto getCrypto(Context context, String PublicAlias, String PublicPrivateName) {
        MyKeyChain myKeyChain = new MyKeyChain(context, PublicAlias, PublicPrivateName);
        AndroidConceal _instance = AndroidConceal.get();
        Crypto crypto = _instance.createDefaultCrypto(myKeyChain);
        return crypto;
    }
}
