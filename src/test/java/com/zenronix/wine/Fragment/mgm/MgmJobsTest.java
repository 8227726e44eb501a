/*
 * Exercises referral, sharing and gift-voucher flows for a guest, for an e-shopper without
 * membership and for a member, by starting the app, logging in through the UI and opening deep
 * links. shareToken and post call the API server directly over HTTP to log in as the member, share
 * a list and change it, all before the app starts. Checks on shared text read the last intent
 * recorded in device.outside. Each test clears the user session and AppState and marks the
 * tutorial as shown, so it starts signed out at HOME.
 */
package com.zenronix.wine.Fragment.mgm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lannorix.hawk.Hawk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import android.content.Intent;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import app.wine.core.util.AppState;
import app.wine.core.util.UserSession;
import stubs.apiserver.ApiServer;
import stubs.device.Device;

/** The member-get-member jobs from the start, against the API server (alice: invite code ALICE01, lists 6001 and 6002). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Device.PHONE)
public class MgmJobsTest {
    private final ApiServer server = Device.server();
    private final Device device = new Device();

    @Before
    public void fresh() {
        UserSession.clear();
        AppState.reset();
        // With the tutorial marked as shown, start reaches HOME directly.
        Hawk.put("SHOW_TUTORIAL_ALREADY", true);
    }

    @After
    public void close() {
        device.close();
    }

    private void start() throws Exception {
        device.start(1000);
        device.expect("HOME", 10000);
        // The question shown at HOME is answered with No before anything else is tapped.
        device.tap("No");
    }

    private void logIn(String user, String password) throws Exception {
        device.tap("id:bmb_3");
        device.tapTop("Log in");
        device.expect("Remember me", 3000);
        device.type("id:edtwhUsername", user);
        device.type("id:edtwhPassword", password);
        device.tap("id:gbtnLogin");
        // The welcome text shows that the login succeeded before the next step.
        device.expect("Welcome back,", 5000);
    }

    /** What another member's phone does: logs in and shares one of its lists; the link's token. */
    private String shareToken(String user, String password, String listPk) throws Exception {
        // Only the part of Set-Cookie before the first ';', the cookie's name=value, is sent back
        // as the session; a reply without that header throws a NullPointerException here.
        String session = post("hybris/customers/current/login", "username=" + user + "&password=" + password, null)
                .getHeaderField("Set-Cookie").split(";")[0];
        HttpURLConnection share = post("hybris/customers/createMGMWishlist", "type=L&wishlistName=x&code=" + listPk, session);
        // The \A delimiter makes the whole body a single token; an empty body makes next() throw
        // NoSuchElementException.
        String reply = new Scanner(share.getInputStream(), "UTF-8").useDelimiter("\\A").next();
        // The pattern replaces the whole reply with its token value, so a body such as
        // {"token":"abc"} gives abc; a reply without a token comes back unchanged, and since '.'
        // does not match newlines the body has to be on one line.
        return reply.replaceAll(".*\"token\":\"([^\"]+)\".*", "$1");
    }

    private HttpURLConnection post(String path, String form, String cookie) throws Exception {
        // The path is appended directly, so baseUrl has to end with '/', and the paths here start
        // without one.
        HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        if (cookie != null) {
            http.setRequestProperty("Cookie", cookie);
        }
        // Closing the stream finishes the form body before the response is requested.
        try (OutputStream out = http.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // getResponseCode sends the request and waits for the status, so callers can read headers
        // and the body; an error status does not throw here.
        http.getResponseCode();
        return http;
    }

    @Test
    public void referAndShareAsAGuest() throws Exception {
        start();
        device.open("ww://section=REFER_AND_SHARE&target=");
        device.expect("[tv_step_title] Share your code", 3000);
        device.expect("[tv_step_title] Friend joins", 3000);
        // A guest sees the steps but no points earned.
        assertFalse(device.screenText().contains("[tv_pts_earned]"));
    }

    @Test
    public void referAndShareAsAnEShopper() throws Exception {
        start();
        logIn("gwen@example.com", "Pear3579");
        device.open("ww://section=REFER_AND_SHARE&target=");
        device.expect("Connect a membership to your e-shopper account to refer friends.", 3000);
        device.expect("[tv_step_title] Friend joins", 3000);
        // An e-shopper without a membership gets the connect prompt instead of a share code.
        assertFalse(device.screenText().contains("Share code"));
    }

    @Test
    public void referAndShareAsAMember() throws Exception {
        start();
        logIn("alice@example.com", "Wine1234");
        device.open("ww://section=REFER_AND_SHARE&target=");
        device.expect("[tv_pts_earned] 200", 3000);
        // The member's referral count is shown as 1/10.
        device.expect("[tv_ref_count] 1/10", 3000);
        device.expect("Share code", 3000);
        device.tap("id:iv_share_code");
        // The share leaves the app as an intent, which is recorded in outside; waiting up to 3 s
        // covers the delay before it is sent.
        assertTrue(device.waitFor(() -> !device.outside.isEmpty(), 3000));
        assertEquals("Join Wine Cellar with my invite code ALICE01 and enjoy member prices.", sharedText());
    }

    /** The text that the app last handed to another app to share. */
    private String sharedText() {
        // The last recorded intent is a chooser; its EXTRA_INTENT holds the send intent, whose
        // EXTRA_TEXT is the text.
        return ((Intent) device.outside.get(device.outside.size() - 1).getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void shareACellarItemAsALink() throws Exception {
        start();
        logIn("alice@example.com", "Wine1234");
        device.open("ww://section=REFER_AND_SHARE&target=");
        device.expect("Share a wine", 3000);
        device.tap("id:iv_share_wine");
        device.expect("Maison Perle Brut Champagne", 3000);
        device.tapTop("id:cbSelect");
        device.tapTop("id:tv_share");
        assertTrue(device.waitFor(() -> !device.outside.isEmpty(), 3000));
        // Only the start of the text is fixed, because the share path that follows it differs on
        // each run.
        assertTrue(sharedText(), sharedText().startsWith("Alice Wong thinks you will like this wine. Invite code ALICE01: https://www.wine.example/share/"));
    }

    @Test
    public void aSharedListEmptiedSinceOpensWithNoWines() throws Exception {
        // The token is made on the server before the app starts, for list 6002.
        String token = shareToken("alice@example.com", "Wine1234", "6002");
        // alice has taken the list's one wine out since she shared it
        String session = post("hybris/customers/current/login", "username=alice@example.com&password=Wine1234", null)
                .getHeaderField("Set-Cookie").split(";")[0];
        // Removing P1003 empties list 6002 after it was shared, so the link shows what the list
        // holds now and not what it held when shared.
        post("hybris/customers/shoppingListRemoveProduct", "pk=6002&codeVariant=P1003", session);
        start();
        device.open("https://www.wine.example/share/" + token + "?code=ALICE01");
        device.expect("[tv_count] 0 item", 3000);
    }

    @Test
    public void referrersCellarFromAShareToken() throws Exception {
        String token = shareToken("alice@example.com", "Wine1234", "6002");
        start();
        device.open("https://www.wine.example/share/" + token + "?code=ALICE01");
        // A signed-out visitor to the link sees the referrer's cellar and the register prompt.
        device.expect("[tb_tvTitle] Alice's Cellar", 3000);
        device.expect("Colline Alte Chianti Classico", 3000);
        device.expect("Register now and enjoy your free Burgundy membership.", 3000);
        device.back();
        logIn("gwen@example.com", "Pear3579");
        // her lists, as My Cellar loads them, are the ones the add sheet offers
        device.tap("id:bmb_3");
        device.tap("My Cellar");
        device.expect("Gifts", 3000);
        device.open("https://www.wine.example/share/" + token + "?code=ALICE01");
        device.expect("Colline Alte Chianti Classico", 3000);
        device.tapTop("id:ivProductLike");
        device.expect("Add to My Cellar", 3000);
        device.tapTop("id:cbSelect");
        device.tap("id:tvMyCellarBtnRight");
        // The add goes to the server; 1.5 s passes before leaving the sheet.
        device.run(1500);
        device.tapTop("id:tb_ivLeft");
        device.tap("Gifts");
        // Gifts now holds two items, and one of them is the added wine.
        device.expect("[tvItem] 2 items", 3000);
        device.expect("Colline Alte Chianti Classico", 3000);
    }

    @Test
    public void acceptAGiftVoucher() throws Exception {
        start();
        logIn("alice@example.com", "Wine1234");
        device.open("https://www.wine.example/egift?eGiftToken=GIFT-7F3A9C&amount=200&effectiveDate=20261215&expiryDate=20270613");
        // The voucher's price, HK$200, comes from the link's amount=200.
        device.expect("[tvVoucherPrice] HK$200 e-Gift Voucher", 3000);
        device.tap("id:btnContinue1");
        device.tap("id:cbTnc1");
        device.tap("id:cbTnc2");
        device.tap("id:btnContinue2");
        device.expect("The e-Gift Voucher is now in your account.", 3000);
        device.tap("id:btnCheckAccount");
        // After the voucher is accepted, the account's e-voucher count is 2.
        device.expect("E-Vouchers (2)", 3000);
    }
}
