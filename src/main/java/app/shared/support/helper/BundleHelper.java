/*
 * Turns alternating string arguments into a Bundle of string extras.
 */
package app.shared.support.helper;

import android.os.Bundle;

/** Builds a Bundle of string values. */
public class BundleHelper {

    /** A Bundle from key, value, key, value, ... pairs. */
    public static Bundle bundleOf(String... keysAndValues) {
        Bundle bundle = new Bundle();
        // Arguments are read two at a time, so a trailing key without a value is dropped, e.g.
        // ('a', '1', 'b') gives only a=1, and a repeated key keeps its last value.
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            bundle.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        return bundle;
    }
}
