/*
 * Part of the small replacement for the com.lannorix.hawk fork of Hawk 2. See the README.
 */
package com.lannorix.hawk;

import android.content.Context;

public class HawkBuilder {
    final Context context;
    Encryption encryption;
    Storage storage;

    HawkBuilder(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public HawkBuilder setEncryption(Encryption encryption) {
        this.encryption = encryption;
        return this;
    }

    public HawkBuilder setStorage(Storage storage) {
        this.storage = storage;
        return this;
    }

    /**
     * Without setEncryption, values stay plain Gson text; Hawk 2 defaults to Conceal.
     */
    public void build() {
        if (storage == null) {
            storage = new SharedPreferencesStorage(context, "Hawk2");
        }
        Hawk.build(this);
    }
}
