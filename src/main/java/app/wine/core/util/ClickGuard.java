/*
 * Debounces taps across the whole app with one shared static timestamp, so a tap on one screen
 * also blocks taps on every other screen for the next 500 ms.
 */
package app.wine.core.util;

import android.os.SystemClock;

/**
 * The app's double-tap guard. Screens act on a tap only when isFastDoubleClick() is false:
 * {@code if (!ClickGuard.isFastDoubleClick()) open(...)}. It is true for a tap that comes within
 * 500 ms of the last tap let through, so a quick second tap does not open a page twice.
 */
public class ClickGuard {

    public static final int MIN_CLICK_INTERVAL = 500;
    /**
     * Starts at half of Long.MIN_VALUE so the first subtraction gives a large positive number
     * instead of overflowing to a negative one, which lets the very first tap through.
     */
    public static long lastClickTime = Long.MIN_VALUE / 2;

    /** True (ignore the tap) within 500 ms of the last tap let through. */
    public static boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
