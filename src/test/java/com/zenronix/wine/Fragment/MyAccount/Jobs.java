/*
 * Gathers the steps the job tests of this area share, each taking the Device to drive. start
 * reaches the main screen with no prompts by setting the stored flags first; logIn uses tap, and
 * every tap waits until the app's tap limit has passed. The scroll helpers move a list or a scroll
 * page to its end or to a text, and tapLink fires a link inside a text view.
 */
package com.zenronix.wine.Fragment.MyAccount;

import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.lannorix.hawk.Hawk;

import app.wine.core.util.ClickGuard;
import stubs.device.Device;

/** Steps that the job tests of this area share: the app from its launcher, a seed member logged in. */
final class Jobs {
    private Jobs() {
    }

    /** The app from the launcher to the main screen, logged out, on a phone where it has run before (tutorial seen, location asked). */
    static void start(Device device) throws Exception {
        // With both flags set the start shows neither the tutorial nor the location prompt, so no
        // "No" answer is needed; the main screen is awaited up to 20 s.
        Hawk.put("SHOW_TUTORIAL_ALREADY", true);
        Hawk.put("LOCATION_PERMISSION_ASKED", true);
        device.start(1000);
        device.expect("Redeem your points", 20000);
    }

    /** The pause a person takes between taps (the app ignores a tap within 500 ms of the last one). */
    static void pause(Device device) throws Exception {
        // Waits up to 5 s until the limit after the last click has passed: with lastClickTime
        // 10,000 and an interval of 500 it waits until elapsedRealtime reaches 10,500.
        device.waitFor(() -> SystemClock.elapsedRealtime() >= ClickGuard.lastClickTime + ClickGuard.MIN_CLICK_INTERVAL, 5000);
    }

    /** A tap after a person's pause. */
    static void tap(Device device, String target) throws Exception {
        pause(device);
        // The target is the failure message, so a tap on a missing view fails the test and names
        // it.
        assertTrue(target, device.tap(target));
        device.run(300);
    }

    /** As tap, on the page at the top of a stack (the pages under it show the same button). */
    static void tapTop(Device device, String target) throws Exception {
        pause(device);
        assertTrue(target, device.tapTop(target));
        device.run(300);
    }

    /** Logs in from My Account; the main screen then greets the member. */
    static void logIn(Device device, String user, String password) throws Exception {
        tap(device, "id:bmb_3");
        tap(device, "Log in");
        device.expect("Forgot password?", 3000);
        device.type("id:edtwhUsername", user);
        device.type("id:edtwhPassword", password);
        tap(device, "id:gbtnLogin");
        device.expect("Welcome back,", 8000);
    }

    /** A swipe up through the page or list with that id, to its end. */
    static void scrollDown(Device device, String target) throws Exception {
        View page = device.find(target);
        if (page instanceof RecyclerView) {
            ((RecyclerView) page).smoothScrollToPosition(((RecyclerView) page).getAdapter().getItemCount() - 1);
        } else {
            ((NestedScrollView) page).scrollTo(0, 100000);
        }
        device.run(1000);
    }

    /** Swipes up through the page with that id (a page: half of it at a time) until the text shows (the page may still be filling). */
    static void scrollTo(Device device, String target, String text) throws Exception {
        // Stops once the text shows or after 10 s, running the device 300 ms a round so loads and
        // scrolls take effect.
        for (long end = System.currentTimeMillis() + 10000; device.find(text) == null && System.currentTimeMillis() < end; device.run(300)) {
            View page = device.find(target);
            if (page instanceof RecyclerView) {
                scrollDown(device, target); // a list loads its next page when a swipe ends at its end
            } else {
                // A page 1200 px tall moves 600 px a round.
                page.scrollBy(0, page.getHeight() / 2);
            }
        }
    }

    /** Taps the link (a clickable span) inside the text view with that id. */
    static void tapLink(Device device, String target) throws Exception {
        pause(device);
        TextView text = (TextView) device.find(target);
        ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class)[0].onClick(text);
        device.run(500);
    }
}
