/*
 * Exercises the shop's browse and search screens end to end: type, country and brand browsing;
 * text search and its recent list; grid or list layout, sorting, filtering and paging of results;
 * cellar lists; the camera label search; and the member code scanner. Each test starts at the main
 * screen with the tutorial marked seen, recent searches cleared, and a back camera and its
 * permissions in place. Results are read from the screen text, where a bracketed id names the view
 * holding each string, and from the ApiServer where the app writes. The tests make their own
 * camera input: a photo fetched from the server, and a preview frame with a QR code drawn into it.
 */
package com.zenronix.wine.Fragment.ScanAndBuy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lannorix.hawk.Hawk;
import com.zenronix.wine.Activity.CameraActivity;
import com.zenronix.wine.Activity.MainActivity;
import com.zenronix.wine.Activity.ScanActivity;
import com.zenronix.wine.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCamera;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;

import app.wine.core.scanner.camera.CameraManager;
import app.wine.core.util.AppState;
import app.wine.core.util.UserSession;
import stubs.apiserver.ApiServer;
import stubs.device.Device;

/** Search and scan from the start: browsing, text search, the results page, the camera search and the card scanner. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Device.PHONE)
public class SearchJobsTest {
    private final ApiServer server = Device.server();
    private final Device device = new Device();

    @Before
    public void scanAndBuy() throws Exception {
        Hawk.put("SHOW_TUTORIAL_ALREADY", true);
        // Clearing recent searches keeps an earlier run's searches out of the list whose order the
        // search test checks.
        Hawk.delete("RECENT_SEARCH_STRING");
        // the phone's back camera, allowed to the app
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // Robolectric reports no camera unless one is registered, so this must happen before the
        // camera screens open.
        ShadowCamera.addCameraInfo(0, back);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        device.start(1000);
        assertTrue(device.waitFor(() -> device.activity() instanceof MainActivity, 5000));
        device.run(1500);
        device.tap("No");
    }

    @After
    public void close() {
        device.close();
    }

    private void openScanAndBuy() throws Exception {
        device.tap("id:bmb_2");
        assertTrue(device.waitForText("Sparkling", 3000));
    }

    private void logIn() throws Exception {
        device.tap("id:bmb_3");
        assertTrue(device.waitForText("[tvTitle] Log in", 3000));
        device.tap("Log in");
        assertTrue(device.waitForText("Forgot password?", 3000));
        device.type("id:edtwhUsername", "alice@example.com");
        device.type("id:edtwhPassword", "Wine1234");
        device.tap("id:gbtnLogin");
        assertTrue(device.waitForText("Alice Wong", 5000));
    }

    /**
     * Waits until the page shows the member's name, which means the account has loaded.
     */
    private void openMyAccount() throws Exception {
        device.tap("id:bmb_3");
        assertTrue(device.waitFor(() -> device.screenText().contains("[tvMyAccountName] Alice Wong"), 5000));
    }

    /** Types into the search box and presses the keyboard's enter key. */
    private void search(String field, String text) throws Exception {
        device.type(field, text);
        View box = device.find(field);
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        device.run(300);
    }

    /** The view once it shows. */
    private View view(String target) throws Exception {
        for (int i = 0; i < 30 && device.find(target) == null; i++) {
            device.run(100);
        }
        return device.find(target);
    }

    /** Taps a row of a list (a spinner's drop-down, a filter group) by its text. */
    private void tapRow(String text) throws Exception {
        View row = device.find(text);
        while (!(row.getParent() instanceof AdapterView)) {
            row = (View) row.getParent();
        }
        AdapterView<?> list = (AdapterView<?>) row.getParent();
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        device.run(300);
    }

    /** The text of the screen before the first line holding the given text. */
    private String before(String text) {
        String screen = device.screenText();
        // indexOf gives -1 when the text is missing; max turns that into an empty prefix instead
        // of throwing.
        return screen.substring(0, Math.max(0, screen.indexOf(text)));
    }

    @Test
    public void browsingByTypeCountryAndBrandOpensTheirWines() throws Exception {
        openScanAndBuy();
        device.tap("Red");
        assertTrue(device.waitForText("8 results", 3000));
        device.back();
        // the pager turns to a tapped tab as the screen draws; a country opens its regions
        device.tap("Country");
        device.draw();
        device.tap("id:iv_type_image");
        device.draw();
        device.run(700);
        device.draw();
        device.tap("Bordeaux");
        // The country's region must list exactly one wine.
        assertTrue(device.waitForText("1 result", 3000));
        assertTrue(device.screenText().contains("Chateau Belle Rive Bordeaux Rouge"));
        device.back();
        device.tap("Brands");
        device.draw();
        assertTrue(device.waitForText("Southern Cross", 3000));
        device.tap("Southern Cross");
        assertTrue(device.waitForText("2 results", 3000));
        device.back();
        device.tap("Exclusive");
        assertTrue(device.screenText().contains("Maison Perle"));
        device.tap("All A-Z");
        device.tap("Kiyomizu");
        assertTrue(device.waitForText("Kiyomizu Junmai Daiginjo Sake", 3000));
    }

    @Test
    public void textSearchKeepsRecentSearchesNewestFirstAndSuggestsWines() throws Exception {
        openScanAndBuy();
        device.tap("id:llSearch");
        assertTrue(device.waitForText("You may also like", 3000));
        assertTrue(device.screenText().contains("[tvProductTitle]"));
        search("id:edtSearch", "chablis");
        assertTrue(device.waitForText("Domaine du Lac Chablis", 3000));
        device.back();
        search("id:edtSearch", "shiraz");
        assertTrue(device.waitForText("Southern Cross Barossa Shiraz", 3000));
        device.back();
        search("id:edtSearch", "chablis");
        device.back();
        // a search made again moves to the top, once
        String screen = device.screenText();
        // chablis, searched last, must sort above shiraz, and equal first and last indexes mean it
        // is listed only once.
        assertTrue(screen.indexOf("[tvRecentSearch] chablis") < screen.indexOf("[tvRecentSearch] shiraz"));
        assertEquals(screen.indexOf("[tvRecentSearch] chablis"), screen.lastIndexOf("[tvRecentSearch] chablis"));
        device.tap("shiraz");
        assertTrue(device.waitForText("Southern Cross Barossa Shiraz", 3000));
    }

    @Test
    public void resultsShowInGridOrListSortedFilteredAndPaged() throws Exception {
        // With four wines a page, the first load holds four wines and a loading row, five items;
        // scrolling loads the rest, eight in all.
        server.searchPageSize(4);
        openScanAndBuy();
        device.tap("Red");
        assertTrue(device.waitForText("8 results", 3000));
        RecyclerView list = (RecyclerView) device.find("id:rvSearchProductList");
        assertEquals(5, list.getAdapter().getItemCount());  // a page and the loading row
        list.scrollBy(0, 3000);
        assertTrue(device.waitFor(() -> list.getAdapter().getItemCount() == 8, 3000));

        device.tap("id:iv_grid_list_toggle");
        assertTrue(device.screenText().contains("[tvProductTitle] Chateau Belle Rive Bordeaux Rouge"));
        device.tap("id:spSort");
        tapRow("Price (low to high)");
        // the sort list closes (its popup fades out) and the list is sorted
        assertTrue(device.waitFor(() -> !device.screenText().contains("PopupDecorView window") && before("[tvProductTitle]").contains("8 results")
                && device.screenText().indexOf("Andes Peak Reserva Carmenere") < device.screenText().indexOf("Domaine du Lac Bourgogne"), 3000));
        assertTrue(device.screenText().contains("[tvProductTitle] Andes Peak Reserva Carmenere"));

        // the in-stock box: ticked, the out-of-stock wine goes; unticked, it is back
        device.tap("Filter");
        tapRow("In Stock");
        ((ViewGroup) view("id:ll_filter_select")).getChildAt(0).performClick();
        assertTrue(device.waitForText("7 results", 3000));
        assertFalse(device.screenText().contains("Andes Peak"));
        ((ViewGroup) view("id:ll_filter_select")).getChildAt(0).performClick();
        assertTrue(device.waitForText("8 results", 3000));
        device.tap("id:btn_apply");
        assertTrue(device.screenText().contains("Andes Peak Reserva Carmenere"));
    }

    @Test
    public void aSearchWithNoResultsRecommendsWines() throws Exception {
        openScanAndBuy();
        device.tap("id:llSearch");
        search("id:edtSearch", "zinfandel");
        assertTrue(device.waitForText("Sorry, no results for \"zinfandel\"", 3000));
        assertTrue(device.waitFor(() -> device.screenText().lastIndexOf("[tvProductTitle]") > device.screenText().indexOf("Sorry, no results"), 3000));
    }

    @Test
    public void addingToACellarListAndRemovingReachTheServer() throws Exception {
        logIn();
        // the member's lists are loaded where they are kept (an in-app login doesn't load them)
        openMyAccount();
        device.tap("My Cellar");
        assertTrue(device.waitFor(() -> AppState.wishlists != null, 3000));
        openScanAndBuy();
        device.tap("White");
        assertTrue(device.waitForText("Domaine du Lac Chablis", 3000));
        device.run(500);  // the page lets through no tap within 500 ms of the last one
        device.tap("id:ivProductLike");
        device.tap("Dismiss");
        // Climbs from the list's label to the row holding its checkbox, so the right list is
        // ticked.
        View row = device.find("Party wines");
        while (row.findViewById(R.id.cbSelect) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.cbSelect).performClick();
        device.tap("id:tvMyCellarBtnRight");
        assertTrue(device.waitFor(() -> UserSession.getCurrentProfile().getWishlistProductCodes().contains("P1002"), 3000));
        // The member's second list on the server, index 1, must hold the code.
        assertTrue(server.wishlists("alice@example.com").get(1).toString().contains("P1002"));
        device.run(500);
        device.tap("id:ivProductLike");
        // A second tap on the heart, confirmed, removes the wine, and the server then holds the
        // code in none of the lists.
        device.tap("CONFIRM");
        assertTrue(device.waitFor(() -> !server.wishlists("alice@example.com").toString().contains("P1002"), 3000));
    }

    @Test
    public void cameraSearchShowsEachWinesAvailabilityAndReviews() throws Exception {
        openScanAndBuy();
        device.tap("id:im_camera");
        assertTrue(device.activity() instanceof CameraActivity);
        // the camera (Robolectric's takes no picture) photographs the Barossa Shiraz's label, the
        // phone held sideways (Robolectric doesn't rotate a picture)
        byte[] photo;
        // The label photo is the product image that the ApiServer serves.
        try (InputStream in = new URL("http://127.0.0.1:" + server.port() + "/medias/P1004.png").openStream()) {
            photo = in.readAllBytes();
        }
        WindowManager windows = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        // The display is turned to 90° for the shot, and the finally block turns it back so later
        // tests see an upright display.
        shadowOf(windows.getDefaultDisplay()).setRotation(Surface.ROTATION_90);
        try {
            ((CameraActivity) device.activity()).pictureCallback.onPictureTaken(photo, null);
            device.run(500);
            device.tap("Use photo");
            assertTrue(device.waitForText("[tvPdpTitle] Southern Cross Barossa Shiraz", 5000));
            assertTrue(device.waitForText("2 reviews", 3000));
            assertTrue(device.screenText().contains("[tvAvailableContent] Check availability"));
        } finally {
            shadowOf(windows.getDefaultDisplay()).setRotation(Surface.ROTATION_0);
        }
    }

    @Test
    public void aScannedMemberCodeReachesTheValidator() throws Exception {
        logIn();
        openMyAccount();
        device.tap("Share points");
        view("id:iv_barcode");
        device.tap("id:iv_barcode");
        assertTrue(device.screenText(), device.waitFor(() -> device.activity() instanceof ScanActivity, 3000));
        Activity scanner = device.activity();
        // bob's phone shows his member QR code
        HttpURLConnection post = (HttpURLConnection) new URL(server.baseUrl() + "qrCode/generate").openConnection();
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/json");
        post.getOutputStream().write("{\"memberId\":\"8000000002\"}".getBytes());
        String qr;
        try (InputStream in = post.getInputStream()) {
            qr = JsonParser.parseString(new String(in.readAllBytes())).getAsJsonObject().getAsJsonObject("data").get("qrCode").getAsString();
        }
        // the preview appears, and the camera shows the code in the square
        SurfaceView preview = (SurfaceView) view("id:preview_view");
        // The callbacks are copied first, so the loop is not disturbed if a callback changes the
        // holder's list.
        for (SurfaceHolder.Callback callback : new ArrayList<>(shadowOf(preview).getFakeSurfaceHolder().getCallbacks())) {
            callback.surfaceCreated(preview.getHolder());
        }
        device.run(300);
        CameraManager camera = CameraManager.instance;
        int width = camera.previewResolution.x;
        // A YUV 4:2:0 frame: width×height luma bytes plus half as many again for colour, so
        // 640×480 takes 460,800 bytes. Filling it with 200 gives a light background.
        byte[] frame = new byte[width * camera.previewResolution.y * 3 / 2];
        Arrays.fill(frame, (byte) 200);
        Rect square = camera.getPreviewRect();
        // The code is a square as wide as the shorter side of the preview rectangle.
        int side = Math.min(square.width(), square.height());
        BitMatrix code = new QRCodeWriter().encode(qr, BarcodeFormat.QR_CODE, side, side);
        for (int y = 0; y < side; y++) {
            for (int x = 0; x < side; x++) {
                // Only the luma plane is written, row by row at the rectangle's offset: 0 for a
                // set module and 255 for an empty one.
                frame[(square.top + y) * width + square.left + x] = code.get(x, y) ? 0 : (byte) 255;
            }
        }
        // Delivers the frame to the preview callback that the app registered on the camera.
        shadowOf(camera.camera).invokePreviewCallback(frame);

        // A successful scan finishes the scanner with a result and stores the card number in the
        // share request.
        assertTrue(device.waitFor(scanner::isFinishing, 5000));
        assertEquals("QR_ACTION_SUCCESSFUL", shadowOf(scanner).getResultIntent().getStringExtra("QR_ACTION"));
        assertEquals("8000000002", AppState.sharePointRequest.getCardNumber());
    }
}
