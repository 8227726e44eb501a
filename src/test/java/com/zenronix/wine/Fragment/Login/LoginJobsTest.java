/*
 * Drives the app's login, registration, card connection and password pages from the app's start,
 * with Device taps, typing and waits against the ApiServer. Before each test, the session and app
 * state are cleared and the tutorial flag is stored, so each test starts logged out. Tests then go
 * through openLogin or openInviteLink and use the local tap, fill and pick helpers. Verification
 * codes come from server.lastOtp(), and results are checked on the screen text, in UserSession and
 * in the server's member records.
 */
package com.zenronix.wine.Fragment.Login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lannorix.hawk.Hawk;
import com.zenronix.wine.R;
import com.zenronix.wine.Fragment.mgm.MgmReferrerCellarFragment;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.wine.core.util.AppState;
import app.wine.core.util.UserSession;
import d.c.a.b.BaseActivity;
import stubs.apiserver.ApiServer;
import stubs.device.Device;

/** Login, registration, card connection and passwords, from the app's start against the API server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Device.PHONE)
public class LoginJobsTest {
    /**
     * Each test reads one-time codes and stored member records from this server.
     */
    private final ApiServer server = Device.server();
    private final Device device = new Device();

    /**
     * Runs before each test, so no session or app state left by an earlier test in the same
     * process carries over.
     */
    @Before
    public void loggedOutAndTutorialSeen() {
        UserSession.clear();
        AppState.reset();
        // a fresh process's count of the completion page's login replies (a static field)
        RegistrationCompletedFragment.loginCount = 0;
        Hawk.put("SHOW_TUTORIAL_ALREADY", true);
    }

    /**
     * Runs after each test, including a failed one, so the next test starts a new device.
     */
    @After
    public void close() {
        device.close();
    }

    /** Starts the app and opens the login page from My Account. */
    private void openLogin() throws Exception {
        device.start(1000);
        device.expect("HOME", 10000);
        // Answers the main screen's one-time question about location in the background, which
        // would otherwise cover the tabs.
        device.tap("No");
        device.tap("id:bmb_3");
        device.tap("Log in");
        device.expect("Forgot password?", 3000);
    }

    /** Taps a moment after the last tap (the app ignores a tap within 500 ms of the one before), on the page on top. */
    private void tap(String target) throws Exception {
        device.run(500);
        device.tapTop(target);
    }

    @Test
    public void logInRememberedThenLogOut() throws Exception {
        openLogin();
        tap("Remember me");
        device.type("id:edtwhUsername", "alice@example.com");
        device.type("id:edtwhPassword", "Wine1234");
        tap("id:gbtnLogin");
        device.expect("Welcome back,", 5000);
        tap("id:bmb_4");
        tap("Settings");
        tap("id:gtvLogout");
        tap("id:gbButtonTop");
        // Logging out does not finish at once, so this waits up to 3 s for the session flag to
        // drop.
        assertTrue(device.waitFor(() -> !UserSession.isLoggedIn, 3000));
        tap("id:bmb_3");
        tap("Log in");
        // Because Remember me was ticked, the login page offers the e-mail again after the logout.
        device.expect("alice@example.com", 3000);
    }

    /** Scrolls the field with this id name on the page on top into the window (as a swipe does) and types into it. */
    private void fill(String id, String text) throws Exception {
        // The id name is looked up in the app's package and searched only under the top page, so a
        // view with the same id on a page beneath is not matched.
        View field = topPage().findViewById(device.activity().getResources().getIdentifier(id, "id", "com.zenronix.wine"));
        // Passing true scrolls at once, so the next tap or typing hits a view that is inside the
        // window.
        field.requestRectangleOnScreen(new Rect(0, 0, field.getWidth(), field.getHeight()), true);
        device.run(100);
        // Header fields wrap their EditText, so the loop goes down through each first focusable
        // until it reaches one. The field must hold an EditText among its focusables, or get(0) or
        // the cast throws.
        while (text != null && !(field instanceof EditText)) {
            field = ((ViewGroup) field).getFocusables(View.FOCUS_DOWN).get(0);
        }
        // With null text, the call only scrolls, which the tests use before tapping a button or
        // switch low on the page.
        if (text != null) {
            ((EditText) field).setText(text);
        }
    }

    /** Picks an entry of a list dialog. */
    private void pick(String text) throws Exception {
        View item = device.find(text);
        // The entry's parent must be the dialog's list, and the click goes through the list so its
        // item listener sees the right position.
        AbsListView list = (AbsListView) item.getParent();
        list.performItemClick(item, list.getPositionForView(item), 0);
        // Gives the dialog time to close before the next step.
        device.run(300);
    }

    /** The page on top of the current tab. */
    private Fragment topPageFragment() {
        // The tab's fragments are listed in the order they were added, so the last one is taken as
        // the page on top. An empty list throws.
        List<Fragment> pages = ((BaseActivity) device.activity()).getActiveFragmentManager().getFragments();
        return pages.get(pages.size() - 1);
    }

    private View topPage() {
        // Null when that fragment has no view.
        return topPageFragment().getView();
    }

    /** Opens a friend's shared cellar link with an invite code and taps its "Register now". */
    private void openInviteLink(String code) throws Exception {
        device.start(1000);
        device.expect("Redeem your points", 10000);
        device.tap("No");
        device.open("https://www.wine.example/share/abc123?code=" + code);
        device.expect("Register now", 5000);
        // "Register now" is a clickable span inside the prompt's text, which a tap on the text
        // cannot target, so the first span's onClick is called directly.
        TextView prompt = (TextView) device.find("id:tv_des_not_login");
        Spanned link = (Spanned) prompt.getText();
        link.getSpans(0, link.length(), ClickableSpan.class)[0].onClick(prompt);
        device.run(500);
    }

    @Test
    public void registerWithAnInviteCodeVerifyAndComplete() throws Exception {
        openInviteLink("ALICE01");
        fill("edtwhFirstName", "Nina");
        fill("edtwhLastName", "Lam");
        fill("edtwhMobile", "61234567");
        fill("edtwhEmail", "nina@example.com");
        fill("edtwhPassword", "Vino2468");
        fill("edtwhConfirmPassword", "Vino2468");
        // The title field's row opens a list dialog, and pick then chooses an entry from it.
        topPage().findViewById(R.id.cphTitle).findViewById(R.id.ll_root).performClick();
        device.run(300);
        pick("Ms");
        // the birthday: day and month on the month-year picker
        topPage().findViewById(R.id.customPkDateBirth).findViewById(R.id.ll_root).performClick();
        device.run(300);
        ((NumberPicker) device.find("id:picker_month")).setValue(2);
        ((NumberPicker) device.find("id:picker_day")).setValue(29);
        tap("id:btnOK");
        // The register button sits below the form, so it is scrolled into the window before the
        // tap.
        fill("gbtnRegister", null);
        tap("id:gbtnRegister");
        device.expect("SMS verification", 5000);
        device.type("id:edtwhVerificationCode", server.lastOtp());
        tap("id:gbtnSubmit");
        device.expect("Thank you for joining with your friend's invite code.", 5000);
        // Exactly one invite entry is expected for the one invite code used.
        assertEquals(1, ((ViewGroup) device.find("id:ll_mgm")).getChildCount());
        tap("Start shopping");
        assertTrue(device.waitFor(() -> UserSession.isLoggedIn, 5000));
        assertEquals("Nina", UserSession.myAccount.getIwaCustomerData().getFirstName());
        // The month picked as 2 is stored as the two-digit string "02".
        assertEquals("02", UserSession.myAccount.getIwaCustomerData().getBirthMonth());
        assertEquals("29", UserSession.myAccount.getIwaCustomerData().getBirthDay());
        // the friend's cellar opens again, now for a member
        assertTrue(device.waitFor(() -> topPageFragment() instanceof MgmReferrerCellarFragment, 3000));
    }

    @Test
    public void connectACardAndSetItsPassword() throws Exception {
        openLogin();
        tap("id:gbtnJoinNow");
        tap("id:gbtnMemberCard");
        // A card number that still has no online account starts the connection by e-mail code.
        device.type("id:edtwhConnectMember", "8000000004");
        tap("id:gbtnSubmit");
        device.expect("Email verification", 5000);
        device.type("id:edtwhVerificationCode", server.lastOtp());
        tap("id:gbtnSubmit");
        device.expect("Set your password", 5000);
        device.type("id:edtwhResetPassword", "Cork97531");
        tap("id:gbtnSubmit");
        device.expect("Your membership card is now linked to your online account.", 5000);
        tap("id:gbtnViewMyAccount");
        // The account page shows the card holder's name from the card record.
        device.expect("Dave Lam", 5000);
        assertTrue(UserSession.isLoggedIn);
    }

    @Test
    public void forgotPasswordAndReset() throws Exception {
        openLogin();
        tap("id:tvForgotPassword");
        device.type("id:edtwhConnectMember", "alice@example.com");
        tap("id:gbtnSubmit");
        device.expect("Email verification", 5000);
        device.expect("Enter the code sent to", 1000); // an e-mail, not an SMS
        device.type("id:edtwhVerificationCode", server.lastOtp());
        tap("id:gbtnSubmit");
        device.expect("Set your password", 5000);
        device.type("id:edtwhResetPassword", "Merlot8642");
        tap("id:gbtnSubmit");
        tap("OK");
        // After the reset and its OK, the member ends up logged in without typing the new
        // password.
        assertTrue(device.waitFor(() -> UserSession.isLoggedIn, 5000));
    }

    @Test
    public void verifyTheMobileNumberWhenLoggingIn() throws Exception {
        openLogin();
        device.type("id:edtwhUsername", "erin@example.com");
        device.type("id:edtwhPassword", "Ruby1357");
        tap("id:gbtnLogin");
        // her mobile number is not verified yet: the profile update asks for it
        device.expect("Verify your contact", 5000);
        tap("id:gbtnSubmit");
        device.expect("SMS verification", 5000);
        device.type("id:edtwhVerificationCode", server.lastOtp());
        tap("id:gbtnSubmit");
        device.expect("Your mobile number has been verified.", 5000);
        tap("OK");
        // The verified flag is read from the session's stored account after the code is accepted.
        assertTrue(UserSession.myAccount.getIwaCustomerData().isSmsVerificationFlag());
    }

    @Test
    public void aWrongPasswordOrCodeIsRefused() throws Exception {
        openLogin();
        device.type("id:edtwhUsername", "alice@example.com");
        device.type("id:edtwhPassword", "Wrong000");
        tap("id:gbtnLogin");
        device.expect("The login ID or password is incorrect.", 5000);
        assertFalse(UserSession.isLoggedIn);
        tap("OK");
        tap("id:tvForgotPassword");
        device.type("id:edtwhConnectMember", "alice@example.com");
        tap("id:gbtnSubmit");
        device.expect("Email verification", 5000);
        // A code that does not match the one the server sent must keep the member on the
        // verification step.
        device.type("id:edtwhVerificationCode", "000000");
        tap("id:gbtnSubmit");
        device.expect("The verification code is incorrect or has expired.", 5000);
        assertFalse(device.screenText().contains("Set your password"));
    }

    @Test
    public void aConnectedCardOffersTheLoginAndAnUnconnectedOneTheConnection() throws Exception {
        openLogin();
        tap("id:gbtnJoinNow");
        tap("id:gbtnMemberCard");
        device.type("id:edtwhConnectMember", "8000000001");
        tap("id:gbtnSubmit");
        // The member is sent to log in rather than connect, and "Log in" opens the login page.
        device.expect("This membership card is already connected to an online account. Please log in.", 5000);
        tap("Log in");
        tap("id:tvForgotPassword");
        device.type("id:edtwhConnectMember", "dave@example.com");
        tap("id:gbtnSubmit");
        // Resetting the password of a member with no online account leads to connecting the card
        // instead.
        device.expect("This membership has no online account yet. Please connect your membership card first.", 5000);
        tap("Proceed");
        device.expect("Link my membership card", 3000);
    }

    @Test
    public void anUnknownInviteCodeIsToldOnTheRegistrationPage() throws Exception {
        openInviteLink("NOSUCH1");
        device.expect("This invite code is not found.", 5000);
        tap("id:tvInviteDismiss");
        // Dismissing hides the message but keeps the member on the registration page.
        assertFalse(device.screenText().contains("This invite code is not found."));
    }

    @Test
    public void registerFromJoinNowAndLogIn() throws Exception {
        openLogin();
        tap("id:gbtnJoinNow");
        tap("id:gbtnWithoutMemberCard");
        fill("edtwhFirstName", "Omar");
        fill("edtwhLastName", "Fong");
        fill("edtwhMobile", "62345678");
        fill("edtwhEmail", "omar@example.com");
        fill("edtwhPassword", "Syrah1357");
        fill("edtwhConfirmPassword", "Syrah1357");
        topPage().findViewById(R.id.cphTitle).findViewById(R.id.ll_root).performClick();
        device.run(300);
        pick("Mr");
        // the marketing opt-out stays on while the mobile prefix is picked
        fill("swMarketingOptOut", null);
        tap("id:swMarketingOptOut");
        fill("rlProfixTop", null);
        tap("id:rlProfixTop");
        device.expect("Macau", 3000);
        // a country is found by its name, from A to Z
        fill("edtSearch", "Zam");
        device.expect("Zambia", 3000);
        // Clearing the search brings back the full list, so Hong Kong can be tapped.
        fill("edtSearch", "");
        tap("Hong Kong");
        fill("gbtnRegister", null);
        tap("id:gbtnRegister");
        device.expect("SMS verification", 5000);
        device.type("id:edtwhVerificationCode", server.lastOtp());
        tap("id:gbtnSubmit");
        device.expect("Registration completed", 5000);
        tap("Done");
        assertTrue(device.waitFor(() -> UserSession.isLoggedIn, 5000));
        assertTrue(server.member("omar@example.com").getAsJsonObject("profile").getAsJsonObject("iwaCustomerData")
                .get("marketingOptOutFlag").getAsBoolean());
    }
}
