/*
 * Tests sharing points. Each test launches the app, logs in, and opens the share page from My
 * Account. The receiver is then given by typing a mobile number, choosing a contact from the
 * nested Friend provider, or a member QR code reaching the scanner, either as a posted scan event
 * or through the simulated camera. Transfers are checked against the point balances the ApiServer
 * keeps, and everything else is checked on screen.
 */
package com.zenronix.wine.Fragment.MyAccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.provider.ContactsContract;
import android.webkit.WebView;

import com.zenronix.wine.Activity.ScanActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.wine.core.event.QrScanEvent;
import app.wine.core.util.UserSession;
import stubs.apiserver.ApiServer;
import stubs.device.Device;

/** Sharing points from My Account: the receiver by mobile, phone book or scanned card, the amount's rules, the password. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Device.PHONE)
public class SharePointJobsTest {
    private final ApiServer server = Device.server();
    private final Device device = new Device();

    @Before
    public void openSharePoints() throws Exception {
        Jobs.start(device);
    }

    @After
    public void close() {
        device.close();
    }

    /**
     * Opens My Account's tab and its share page; the phone-book link shows once the page is ready.
     */
    private void logInAndOpen(String user, String password) throws Exception {
        Jobs.logIn(device, user, password);
        Jobs.tap(device, "id:bmb_3");
        Jobs.tap(device, "Share points");
        device.expect("Choose from phone book", 3000);
    }

    /**
     * Reads the balance from the server's member record, not from the app's session.
     */
    private int points(String member) {
        return server.member(member).get("_points").getAsInt();
    }

    @Test
    public void shareByMobileMovesThePoints() throws Exception {
        // Balances are taken before the share, so the assertions hold whatever the server started
        // with.
        int alice = points("alice"), bob = points("bob");
        logInAndOpen("alice@example.com", "Wine1234");
        device.type("id:tv_receiver", "92345678");
        Jobs.tap(device, "id:gbtnNext");
        device.expect("Select the points to share", 3000);
        // The second preset tier moves 500 points, as the balance assertions below show.
        Jobs.tap(device, "id:ctvPoint2");
        Jobs.tap(device, "id:gbtnSubmit");
        device.expect("+85292345678", 3000);
        Jobs.tap(device, "id:gbtnConfirm");
        device.type("id:edtwPassword", "Wine12345");
        // The page and the password prompt both have a gbtnConfirm; tapTop picks the one on top,
        // the prompt's.
        Jobs.tapTop(device, "id:gbtnConfirm");
        // A wrong password shows its count out of five; after Dismiss the right password can be
        // tried.
        device.expect("Wrong password (1/5).", 3000);
        Jobs.tap(device, "Dismiss");
        device.type("id:edtwPassword", "Wine1234");
        Jobs.tapTop(device, "id:gbtnConfirm");
        device.expect("Your points have been shared.", 3000);
        assertEquals(alice - 500, points("alice"));
        assertEquals(bob + 500, points("bob"));
    }

    @Test
    public void receiverFromThePhoneBook() throws Exception {
        // The permission and the provider are set up before the page opens, so the phone book can
        // be read.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Robolectric.buildContentProvider(Friend.class).create(ContactsContract.AUTHORITY);
        logInAndOpen("alice@example.com", "Wine1234");
        Jobs.tap(device, "Choose from phone book");
        device.expect("Bob Chan", 3000);
        Jobs.tap(device, "Bob Chan");
        Jobs.tapTop(device, "id:gbtnNext");
        // The contact's "9234 5678" comes back as 92345678, without the space.
        device.expect("92345678", 3000);
        Jobs.tap(device, "id:gbtnNext");
        device.expect("Select the points to share", 3000);
    }

    /** Alice's share points page, its card scanner open. */
    private void openCardScanner() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        logInAndOpen("alice@example.com", "Wine1234");
        Jobs.tap(device, "id:iv_barcode");
        assertTrue(device.waitFor(() -> device.activity() instanceof ScanActivity, 3000));
    }

    @Test
    public void receiverFromAScannedCard() throws Exception {
        openCardScanner();
        // the camera reads the member QR code that bob's phone shows
        QrScanEvent scanned = new QrScanEvent();
        scanned.qrCode = server.memberQr("bob");
        EventBus.getDefault().post(scanned);
        device.expect("Select the points to share", 5000);
        Jobs.tap(device, "id:ctvPoint1");
        Jobs.tap(device, "id:gbtnSubmit");
        // The confirmation shows the member number of the scanned card.
        device.expect("8000000002", 3000);
    }

    @Test
    public void theScannerScansAgainAfterACodeThatIsNoCard() throws Exception {
        openCardScanner();
        // A code that is no member card brings an error, and after OK the scanner stays open and
        // reads the next code.
        device.showToCamera("WW00000000000000");
        device.expect("This QR code is not valid.", 3000);
        Jobs.tap(device, "OK");
        device.showToCamera(server.memberQr("bob"));
        device.expect("Select the points to share", 5000);
    }

    @Test
    public void amountRulesReceiverErrorsAndTooManyWrongPasswords() throws Exception {
        logInAndOpen("bob@example.com", "Cellar5678");
        // An unregistered number is refused; Share to others returns to the receiver field for
        // another try.
        device.type("id:tv_receiver", "99999999");
        Jobs.tap(device, "id:gbtnNext");
        device.expect("The receiver has not registered yet.", 3000);
        Jobs.tap(device, "Share to others");
        device.type("id:tv_receiver", "91234567");
        Jobs.tap(device, "id:gbtnNext");
        device.expect("Select the points to share", 3000);
        Jobs.tapLink(device, "id:tvSelectPointTandC");
        // The terms link loads HTML into the web view, and the assertion reads the data last
        // loaded there.
        assertTrue(shadowOf((WebView) device.activity().findViewById(com.zenronix.wine.R.id.wvMain)).getLastLoadDataWithBaseURL().data.contains("Shared points cannot be returned."));
        device.back();
        // Each amount breaks one rule in turn: empty, 50 under the minimum of 100, 150 not a whole
        // unit, 5000 over the balance. Each error is dismissed before the next amount.
        String[][] rules = {{"", "Please select or enter the points to share."}, {"50", "You can share 100 to 10000 points each time."},
            {"150", "Points must be shared in the required unit."}, {"5000", "You do not have enough points."}};
        for (String[] rule : rules) {
            device.type("id:edtwhInputPoint", rule[0]);
            Jobs.tap(device, "id:gbtnSubmit");
            device.expect(rule[1], 2000);
            Jobs.tap(device, "Dismiss");
        }
        device.type("id:edtwhInputPoint", "100");
        Jobs.tap(device, "id:gbtnSubmit");
        Jobs.tap(device, "id:gbtnConfirm");
        // Four wrong passwords each show a numbered count; the fifth brings the lockout message,
        // whose Log out ends the session.
        for (int i = 1; i <= 5; i++) {
            device.type("id:edtwPassword", "wrong");
            Jobs.tapTop(device, "id:gbtnConfirm");
            if (i < 5) {
                device.expect("Wrong password (" + i + "/5).", 3000);
                Jobs.tap(device, "Dismiss");
            }
        }
        device.expect("You have entered a wrong password too many times.", 3000);
        Jobs.tap(device, "Log out");
        assertTrue(device.waitFor(() -> !UserSession.isLoggedIn, 3000));
    }

    /** The phone's contacts: one friend with a Hong Kong mobile number. */
    public static class Friend extends com.zenronix.wine.Fragment.PhoneBook {
        /**
         * One contact, name then number; the number keeps its space.
         */
        public Friend() {
            super("Bob Chan", "9234 5678");
        }
    }
}
