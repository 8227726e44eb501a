/*
 * Drives the app under Robolectric for the home and inbox tests, building on Device's start, find,
 * tap, type and waitFor. Lookups go through string targets: a "text:" or "id:" prefix, or plain
 * text. Plain text is first found anywhere in the view tree by anywhere, so that reveal can scroll
 * it into view the way a swipe would. startHome must run before the other methods, because they
 * act on the activity it starts. The login and logout flows wait on fixed view ids to know which
 * state the header is in.
 */
package com.zenronix.wine.Fragment.Home;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lannorix.hawk.Hawk;

import stubs.device.Device;

/** The device with what the home and inbox tests do on it: start past the first-run pages, log in and out, scroll to a text. */
public class HomeDevice extends Device {

    /** Starts the app (its tutorial and location question already seen) and waits until the home page shows. */
    public HomeDevice startHome() throws Exception {
        // Both first-run flags are stored before start, so the app opens straight on the home page
        // instead of the tutorial or the location question.
        Hawk.put("SHOW_TUTORIAL_ALREADY", true);
        Hawk.put("LOCATION_PERMISSION_ASKED", true);
        start(1000);
        // Either header is accepted: the login button for a guest, or the member's name if a
        // session is already open.
        waitFor(() -> shown("id:cbLogin") || shown("id:tvHomeMemberName"), 15000);
        return this;
    }

    /** Logs in from the home page's header (the page scrolled back to its top). */
    public void logIn(String email, String password) throws Exception {
        // The login button sits in the header at the top of nsvRoot, so the page is scrolled back
        // to 0,0 in case an earlier step left it scrolled down.
        find("id:nsvRoot").scrollTo(0, 0);
        tapWhenShown("id:cbLogin");
        waitFor(() -> shown("id:edtwhUsername"), 3000);
        type("id:edtwhUsername", email);
        type("id:edtwhPassword", password);
        tap("id:gbtnLogin");
        // On a timeout the assertion message carries the whole screen text, so a failed login
        // shows which page or dialog appeared instead.
        if (!waitFor(() -> shown("id:tvHomeMemberName"), 8000)) {
            throw new AssertionError("not logged in:\n" + screenText());
        }
    }

    /**
     * Goes through MORE, Settings and the logout item, confirms the dialog, and waits until the
     * guest login button is back, so the next logIn starts from a guest header.
     */
    public void logOut() throws Exception {
        tapWhenShown("MORE");
        tapWhenShown("Settings");
        tapWhenShown("id:gtvLogout");
        waitFor(() -> shown("text:Are you sure you want to log out?"), 3000);
        tap("text:Log out");
        waitFor(() -> shown("id:cbLogin"), 5000);
    }

    /**
     * Turns find's checked exception into an unchecked one, so that shown can be called inside the
     * waitFor lambdas.
     */
    public boolean shown(String target) {
        try {
            return find(target) != null;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Taps the view once it shows, a plain text first scrolled to as a swipe does ("text:" and "id:" aren't). */
    public void tapWhenShown(String target) throws Exception {
        // Only a plain text is revealed first, because reveal matches a TextView's exact trimmed
        // text, and a prefixed target would never match that.
        if (!target.contains(":")) {
            reveal(target);
        }
        waitFor(() -> shown(target), 3000);
        tap(target);
    }

    public void reveal(String text) throws Exception {
        // The waitFor result is ignored: if the text never appears, view stays null, nothing is
        // scrolled, and the caller's own wait or lookup reports the failure.
        waitFor(() -> anywhere(text) != null, 3000);
        View view = anywhere(text);
        if (view != null) {
            // Passing true as the last argument asks the scrolling parents to jump at once instead
            // of animating, and run(300) then lets the layout settle before the next step.
            view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
            run(300);
        }
    }

    /** Scrolls to the text and expects it on the screen. */
    public void see(String text) throws Exception {
        reveal(text);
        expect(text, 3000);
    }

    /** Taps the view with the id in the card or row that shows the text. */
    public void tapBeside(String text, int id) throws Exception {
        reveal(text);
        View row = anywhere(text);
        // Climbs from the text's view up through its parents until the first ancestor that
        // contains the id. That ancestor is the card or row holding both the text and the button,
        // so the click lands on that item's own button and not on another row's.
        while (row.findViewById(id) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(id).performClick();
        run(300);
    }

    /** The top-most view showing the text, on the screen or scrolled out of it. */
    public View anywhere(String text) {
        return last(activity().getWindow().getDecorView(), text);
    }

    /**
     * Walks the tree depth first and lets each later match replace an earlier one, so the last
     * match in drawing order wins. For example, if a dialog and the page below it both show "Log
     * in", the dialog's view is returned because it is added later. Text is compared after trim.
     */
    private static View last(View view, String text) {
        View found = view instanceof TextView && ((TextView) view).getText().toString().trim().equals(text) ? view : null;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View inner = last(((ViewGroup) view).getChildAt(i), text);
                found = inner != null ? inner : found;
            }
        }
        return found;
    }
}
