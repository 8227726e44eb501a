/*
 * Runs the member's points features end to end on the simulated phone: the member card QR and its
 * expiry, points for cash, the redemption catalogue, donations, e-stamps, and a share receiver
 * picked from contacts. Tests run in name order, so "catalogue…" sorts before "donate…", and
 * balances changed by one test carry into the tests after it. QR codes shown on screen are read
 * back by decoding their image with ZXing. The till side is played by calling the app's API client
 * directly.
 */
package com.zenronix.wine.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.lannorix.hawk.Hawk;
import com.zenronix.wine.R;

import org.junit.After;
import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import app.wine.core.util.ApiClient;
import app.wine.core.util.RequestParams;
import app.wine.core.util.UserSession;
import stubs.apiserver.ApiServer;
import stubs.device.Device;

/**
 * The member's points jobs from the start, against the API server (alice: Gold, 12,000 points, 3
 * rose e-stamps; bob: 3,000). The server lives for the whole run: the donation takes 6,000 of
 * alice's points, so the catalogue (a code for 10,000 of them) goes first.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Device.PHONE)
public class PointsJobsTest {
    private final ApiServer server = Device.server();
    private final Device device = new Device();

    @Before
    public void tutorialSeen() {
        // Marks the tutorial as seen before each launch, so the tests meet the normal screens.
        Hawk.put("SHOW_TUTORIAL_ALREADY", true);
    }

    @After
    public void close() {
        device.close();
    }

    /**
     * Launches, waits for the home screen, declines the start prompt, and goes through My
     * Account's login. The form is polled with findQuietly because find throws while the form is
     * not yet shown.
     */
    private void logIn(String user, String password) throws Exception {
        device.start(1000);
        assertTrue(device.waitForText("HOME", 10000));
        device.tap("No");
        device.tap("id:bmb_3");
        device.tap("Log in");
        assertTrue(device.waitFor(() -> findQuietly("id:edtwhUsername") != null, 3000));
        device.type("id:edtwhUsername", user);
        device.type("id:edtwhPassword", password);
        device.tap("id:gbtnLogin");
        assertTrue(device.screenText(), device.waitForText("Welcome back,", 5000));
    }

    /**
     * Turns find's exception into null, so it can be polled inside a condition.
     */
    private View findQuietly(String target) {
        try {
            return device.find(target);
        } catch (Exception e) {
            return null;
        }
    }

    /** The code that the QR image on the screen holds (the last one shown). */
    private String shownCode() throws Exception {
        // A one-element array lets the recursive walk hand back the view it found.
        View[] image = new View[1];
        for (View window : Device.windows()) {
            collectLast(window, image);
        }
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) image[0]).getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    /**
     * Depth first, so a later match replaces an earlier one. Only a shown QR view holding a bitmap
     * counts, which skips hidden or unloaded images.
     */
    private static void collectLast(View view, View[] image) {
        if (view.getId() == R.id.ivQRCode && view.isShown() && ((ImageView) view).getDrawable() instanceof BitmapDrawable) {
            image[0] = view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectLast(((ViewGroup) view).getChildAt(i), image);
            }
        }
    }

    /** The store's till scans the code; then the member's balance on the server. */
    private int scanAndReadBalance(String code) throws Exception {
        ApiClient client = ApiClient.getInstance(RuntimeEnvironment.getApplication());
        client.apiService.qrCodeValidate(RequestParams.header, new RequestParams().put("qrCode", code).build()).execute();
        return Integer.parseInt(client.service.pointBalance().execute().body().getPointBalance());
    }

    private void passSeconds(int seconds) {
        // Advances the main looper's clock, firing the timers due in that span without waiting in
        // real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void memberCardShowsTheServersCodeAndANewOneAfterItExpires() throws Exception {
        logIn("alice@example.com", "Wine1234");
        device.tap("id:bmb_5");
        assertTrue(device.waitForText("Member card", 3000));
        String screen = device.screenText();
        assertTrue(screen, screen.contains("[tvUserTypeTitle] Gold") && screen.contains("8000 0000 01") && screen.contains("Current points: "));
        // The code loads asynchronously, so the test polls until the image decodes.
        assertTrue(device.waitFor(() -> !screenCode().isEmpty(), 3000));
        String code = shownCode();
        assertTrue(code, code.startsWith("WW"));

        // After 60 seconds the code expires; a refresh must show a different code and hide the
        // refresh overlay again.
        passSeconds(60);
        assertTrue(device.waitForText("The QR code has expired.", 1000));
        device.tap("id:ivRefresh");
        assertTrue(device.waitFor(() -> !screenCode().equals(code), 3000));
        assertEquals(View.GONE, device.find("Member card").getRootView().findViewById(R.id.rlRefresh).getVisibility());
    }

    private String screenCode() {
        try {
            return shownCode();
        } catch (Exception e) {
            return "";
        }
    }

    @Test
    public void burnPointsForCashWithinTheMinimumAndTheBalance() throws Exception {
        logIn("bob@example.com", "Cellar5678");
        device.tap("id:bmb_5");
        assertTrue(device.waitForText("Member card", 3000));
        device.tap("id:ivBurnPoint");
        // 20 points a dollar: $40 is under the 1,000-point minimum, $200 over bob's 3,000 points
        for (String[] tooMuchOrLittle : new String[][] {{"40", "Amount too low"}, {"200", "Amount too high"}}) {
            device.type("id:edtInputAmount", tooMuchOrLittle[0]);
            device.tapTop("id:gbtnNext");
            assertTrue(device.waitForText(tooMuchOrLittle[1], 2000));
            device.tap("Try again");
        }
        device.type("id:edtInputAmount", "50");
        device.tapTop("id:gbtnNext");
        // $50 at 20 points a dollar is 1,000 points, which leaves 3,000 − 1,000 = 2,000.
        assertTrue(device.waitForText("[txtRemainingPoints] 2,000 points", 2000));
        device.tapTop("id:gbtnNext");
        assertTrue(device.waitForText("$50.00", 3000));

        // Once the till has validated the shown code, the server's balance is the same 2,000.
        assertEquals(2000, scanAndReadBalance(shownCode()));
        passSeconds(60);
        // Unlike the member card after a refresh, the cash code keeps its refresh overlay once it
        // has expired.
        assertEquals(View.VISIBLE, device.find("$50.00").getRootView().findViewById(R.id.rlRefresh).getVisibility());
        device.tapTop("id:gbtnDone");
        assertTrue(device.waitFor(() -> findQuietly("$50.00") == null, 3000));
    }

    /** Taps the given button in the list row that shows the text. */
    private void tapInRow(String text, int button) throws Exception {
        View row = device.find(text);
        while (row.findViewById(button) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(button).performClick();
        device.run(500);
    }

    /** Logs in and opens the points redemption catalogue from My Account. */
    private void openCatalogue(String user, String password) throws Exception {
        logIn(user, password);
        device.tap("id:bmb_3");
        device.tap("Points redemption");
        assertTrue(device.waitForText("Andes Peak Reserva Carmenere", 5000));
    }

    @Test
    public void catalogueRedeemsAQuantityOfAProduct() throws Exception {
        openCatalogue("alice@example.com", "Wine1234");
        String screen = device.screenText();
        assertTrue(screen, screen.contains("Under 5,000 points") && screen.contains("Special rewards") && screen.contains("5,000 points + HK$20"));
        tapInRow("Southern Cross Adelaide Hills Sauvignon Blanc", R.id.tvRedemptionRedeem);
        // One tap on plus makes two, so 5,000 points + HK$20 each adds up to 10000 points +
        // HK$40.00.
        device.tapTop("id:tvPlus");
        device.tapTop("id:btnRedeem");
        assertTrue(device.screenText(), device.waitForText("Southern Cross Adelaide Hills Sauvignon Blanc (R101) x 2", 3000));
        assertTrue(device.screenText().contains("10000 points + HK$40.00"));
        assertTrue(device.waitFor(() -> screenCode().startsWith("WW"), 3000));
    }

    @Test
    public void aProductBeyondTheBalanceIsNotRedeemed() throws Exception {
        openCatalogue("bob@example.com", "Cellar5678");
        // 5,000 points, and bob holds 3,000
        tapInRow("Andes Peak Reserva Carmenere", R.id.tvRedemptionRedeem);
        device.tapTop("id:btnRedeem");
        // No redemption summary appears within two seconds, so nothing was redeemed.
        assertFalse(device.waitForText("Andes Peak Reserva Carmenere (R100) x 1", 2000));
    }

    @Test
    public void donatePointsWithinTheTiersAndSteps() throws Exception {
        logIn("alice@example.com", "Wine1234");
        int balance = UserSession.getPointBalance();
        device.tap("id:bmb_3");
        device.tap("Points donation");
        assertTrue(device.waitForText("Donate points in steps of 600", 3000));
        device.run(500);
        device.tapTop("Donate points");
        assertTrue(device.waitForText("Choose the points to donate", 3000));
        // a tier over the balance can't be chosen; the amount moves in steps of 600
        assertEquals(balance >= 18000, device.find("id:ctvPoint4").isEnabled());
        // Plus raises the default 6000 to 6600; minus brings it back before the first tier is
        // picked.
        device.tap("id:im_add");
        assertTrue(device.screenText().contains("[edtwhInputPoint] 6600"));
        device.tap("id:im_de");
        // The first tier is 6,000 points, as the balance checks below show, worth HK$100.
        device.tap("id:ctvPoint1");
        device.tapTop("NEXT");
        assertTrue(device.waitForText("Points for Meals", 3000));
        assertTrue(device.screenText().contains("Equivalent to HK$100"));
        device.tapTop("Confirm");
        assertTrue(device.waitForText("Thank you for your donation!", 3000));
        // The balance is checked twice, in the app's session and on the server; both must be 6,000
        // lower.
        assertEquals(balance - 6000, UserSession.getPointBalance());
        ApiClient client = ApiClient.getInstance(RuntimeEnvironment.getApplication());
        assertEquals(balance - 6000, Integer.parseInt(client.service.pointBalance().execute().body().getPointBalance()));
        device.tap("Done");
        assertTrue(device.waitFor(() -> findQuietly("Points for Meals") == null, 3000));
    }

    @Test
    public void eStampCampaignRedeemsItsProductForStamps() throws Exception {
        logIn("alice@example.com", "Wine1234");
        device.tap("id:bmb_3");
        device.tap("id:rleStampIcon");
        assertTrue(device.waitForText("Summer Rose Stamps", 5000));
        String screen = device.screenText();
        assertTrue(screen, screen.contains("[tvPoints] 3") && screen.contains("[btnRedeemProduct] 2 to go"));
        device.tap("Get now");
        // 3 stamps buy one at 2 stamps: a second isn't allowed
        device.tapTop("id:tvPlus");
        // The quantity stays at 1 after the plus tap.
        assertTrue(device.screenText().contains("[tvQty] 1"));
        device.run(2000);
        device.tapTop("id:btnRedeem");
        assertTrue(device.waitForText("Domaine du Lac Bourgogne Pinot Noir(P1012) x 1", 3000));
        assertTrue(device.screenText().contains("2 e-stamps + HK$50.00"));
        assertTrue(device.waitFor(() -> screenCode().startsWith("WW"), 3000));
    }

    /** The phone's contacts: two valid numbers (Hong Kong, Macau) and one too long. */
    public static class Contacts extends PhoneBook {
        /**
         * Three pairs, with ids 1 to 3 in this order; the screen lists them by name instead.
         */
        public Contacts() {
            super("Wong Tai", "9123 4567", "Amy Lee", "+853 6612-3456", "Too Long", "912345678");
        }
    }

    @Test
    public void sharePointsReceiverPickedFromThePhoneBook() throws Exception {
        // Registered under the contacts authority before login, so the app's contact queries reach
        // this provider.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        logIn("alice@example.com", "Wine1234");
        device.tap("id:bmb_3");
        device.tap("Share points");
        assertTrue(device.waitForText("Choose from phone book", 3000));
        device.tap("id:tvFindPhoneBook");
        assertTrue(device.waitForText("Wong Tai", 3000));
        // sorted by name; a 9-digit number is no phone number of the codes served
        String screen = device.screenText();
        assertTrue(screen, screen.indexOf("Amy Lee") < screen.indexOf("Wong Tai") && !screen.contains("Too Long"));
        device.tap("Amy Lee");
        device.tapTop("NEXT");
        assertTrue(device.waitFor(() -> findQuietly("Wong Tai") == null, 3000));
        // Picking the Macau contact fills the field with its local digits, 66123456, and sets +853
        // as the code.
        assertTrue(device.screenText(), device.screenText().contains("[tv_receiver] 66123456") && device.screenText().contains("+853"));
    }
}
