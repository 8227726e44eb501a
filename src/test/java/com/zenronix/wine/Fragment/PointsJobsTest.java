package com.zenronix.wine.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.lannorix.hawk.Hawk;
import com.zenronix.wine.Activity.MainActivity;
import com.zenronix.wine.Dialog.GlobalDialogFragment;
import com.zenronix.wine.R;
import com.zenronix.wine.Utils.MyApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import app.wine.core.util.ApiClient;
import app.wine.core.util.AppState;
import app.wine.core.util.ConnectionUtils;
import app.wine.core.util.RequestParams;
import app.wine.core.util.UserSession;
import stubs.apiserver.ApiServer;
import stubs.device.Device;

/** The member's points jobs from the start, against the API server (alice: Gold, 12,000 points, 3 rose e-stamps; bob: 3,000). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Device.PHONE)
public class PointsJobsTest {
    private final ApiServer server = Device.server();
    private final Device device = new Device();

    @Before
    public void freshProcess() {
        // a new process's state (the tests share one JVM)
        UserSession.clear();
        AppState.reset();
        AppState.appConfig = null;
        GlobalDialogFragment.isShowing = false;
        MainActivity.appCreated = false;
        MyApplication.firstResume = true;
        ConnectionUtils.lastClickTime = Long.MIN_VALUE / 2;
        Hawk.put("SHOW_TUTORIAL_ALREADY", true);
    }

    @After
    public void close() {
        device.close();
    }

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

    private View findQuietly(String target) {
        try {
            return device.find(target);
        } catch (Exception e) {
            return null;
        }
    }

    /** The code that the QR image on the screen holds (the last one shown). */
    private String shownCode() throws Exception {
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

    private static void collectLast(View view, View[] image) {
        if (view.getId() == R.id.ivQRCode && view.isShown() && ((ImageView) view).getDrawable() instanceof BitmapDrawable) {
            image[0] = view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collectLast(((android.view.ViewGroup) view).getChildAt(i), image);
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
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void memberCardShowsTheServersCodeAndANewOneAfterItExpires() throws Exception {
        logIn("alice@example.com", "Wine1234");
        device.tap("id:bmb_5");
        assertTrue(device.waitForText("Member card", 3000));
        String screen = device.screenText();
        assertTrue(screen, screen.contains("[tvUserTypeTitle] Gold") && screen.contains("8000 0000 01") && screen.contains("Current points: "));
        assertTrue(device.waitFor(() -> !screenCode().isEmpty(), 3000));
        String code = shownCode();
        assertTrue(code, code.startsWith("WW"));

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
        assertTrue(device.waitForText("[txtRemainingPoints] 2,000 points", 2000));
        device.tapTop("id:gbtnNext");
        assertTrue(device.waitForText("$50.00", 3000));

        assertEquals(2000, scanAndReadBalance(shownCode()));
        passSeconds(60);
        assertEquals(View.VISIBLE, device.find("$50.00").getRootView().findViewById(R.id.rlRefresh).getVisibility());
        device.tapTop("id:gbtnDone");
        assertTrue(device.waitFor(() -> findQuietly("$50.00") == null, 3000));
    }
}
