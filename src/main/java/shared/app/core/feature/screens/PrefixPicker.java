/*
 * Adds the one callback a prefix adapter calls, which receives the tapped prefix as text.
 */
package shared.app.core.feature.screens;

import shared.app.core.feature.listeners.phone.PrefixListener;

/** A PrefixListener told which phone prefix (e.g. "+852") was tapped. */
public interface PrefixPicker extends PrefixListener {
    void onPrefixSelected(String prefix);
}
