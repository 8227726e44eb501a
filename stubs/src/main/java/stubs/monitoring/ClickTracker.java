/*
 * Stand-in for a monitoring agent's injected user-action hooks (the first commit names them
 * d.h.a.c.b_2 and ClickTracker under some twenty invented packages). The agent can't be had here:
 * every hook does nothing. See the README.
 */
package stubs.monitoring;

import android.view.MenuItem;
import android.view.View;

public final class ClickTracker {
    public enum ClickType { Clicked, MenuItemClick, OptionsItemSelected, PageSelected, SwipeToRefresh }

    private ClickTracker() {
    }

    public static void enter(ClickType type) {
    }

    public static void enter(ClickType type, View view) {
    }

    public static void enter(ClickType type, MenuItem item) {
    }

    public static void exit(ClickType type) {
    }
}
