package com.zenronix.wine.Fragment.MyAccount;

import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.lannorix.hawk.Hawk;

import stubs.device.Device;

/** Steps that the job tests of this area share: the app from its launcher, a seed member logged in. */
final class Jobs {
    private Jobs() {
    }

    /** The app from the launcher to the main screen, logged out, on a phone where it has run before (tutorial seen, location asked). */
    static void start(Device device) throws Exception {
        Hawk.put("SHOW_TUTORIAL_ALREADY", true);
        Hawk.put("LOCATION_PERMISSION_ASKED", true);
        device.start(1000);
        device.expect("Redeem your points", 20000);
    }

    /** A tap, and the pause a person takes before the next one (the app ignores taps 500 ms apart). */
    static void tap(Device device, String target) throws Exception {
        assertTrue(target, device.tap(target));
        device.run(300);
    }

    /** As tap, on the page at the top of a stack (the pages under it show the same button). */
    static void tapTop(Device device, String target) throws Exception {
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

    /** Taps the link (a clickable span) inside the text view with that id. */
    static void tapLink(Device device, String target) throws Exception {
        TextView text = (TextView) device.find(target);
        ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class)[0].onClick(text);
        device.run(500);
    }
}
