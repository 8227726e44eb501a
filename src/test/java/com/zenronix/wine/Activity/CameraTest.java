package com.zenronix.wine.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.net.Uri;

import com.google.firebase.messaging.RemoteMessage;
import com.zenronix.wine.Insider.InsiderFirebaseMessagingService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URL;

import stubs.apiserver.ApiServer;
import stubs.device.Device;
import stubs.device.Gallery;

/** The Scan & Buy camera: a gallery photo searched, QR codes scanned (a web address, a store's promotion code), a push shown as its banner. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Device.PHONE, shadows = Gallery.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraTest {
    private final ApiServer server = Device.server();
    private final Device device = new Device();

    @Before
    public void start() throws Exception {
        device.start(1000);
        device.expect("Redeem your points", 10000);
        // the one-time question about location in the background
        device.tap("No");
    }

    @After
    public void close() {
        device.close();
    }

    /** Opens the camera from Scan & Buy and gives it its permissions. */
    private void openTheCamera() throws Exception {
        device.tap("id:bmb_2");
        device.tap("id:im_camera");
        assertTrue(device.waitFor(() -> device.activity() instanceof CameraActivity, 3000));
        device.answerPermissions(true);
    }

    /** A photo of the shop's picture with that name. */
    private byte[] photoOf(String picture) throws Exception {
        try (InputStream in = new URL(server.baseUrl().replaceAll("(//[^/]+).*", "$1") + "/medias/" + picture).openStream()) {
            return in.readAllBytes();
        }
    }

    /** Opens the camera from Scan & Buy and picks, in the gallery, a photo of the shop's picture with that name. */
    private void searchThePhotoOf(String picture) throws Exception {
        openTheCamera();
        Uri photo = Uri.parse("content://media/external/images/media/7");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(photoOf(picture)));
        device.tap("id:ivPic");
        device.pick(photo);
    }

    @Test
    public void galleryPhotoIsSearched() throws Exception {
        searchThePhotoOf("P1009.png"); // a bottle (its picture on the shop's site)
        // the wine in the photo, alone
        device.expect("Harbour Ridge Napa Cabernet Sauvignon", 10000);
        assertFalse(device.screenText().contains("Chateau Belle Rive"));
    }

    @Test
    public void aPhotoTakenIsSearchedWhenUsedAfterTheAppWasAway() throws Exception {
        openTheCamera();
        // the camera takes a photo of a bottle (its picture on the shop's site)
        ((CameraActivity) device.activity()).pictureCallback.onPictureTaken(photoOf("P1009.png"), null);
        device.run(500);
        assertTrue(device.activity() instanceof CameraPreViewActivity);
        device.home();
        device.resume();
        device.tap("id:tvUse");
        device.expect("Harbour Ridge Napa Cabernet Sauvignon", 10000);
    }

    @Test
    public void aPhotoOfNoWineIsToldSo() throws Exception {
        searchThePhotoOf("blog401.png"); // a blog post's cover
        device.expect("No wine was recognised in this photo.", 10000);
        assertFalse(device.screenText().contains("Results"));
    }

    private void logInAndOpenTheCamera() throws Exception {
        device.tap("id:bmb_3");
        device.tap("Log in");
        device.type("id:edtwhUsername", "alice@example.com");
        device.type("id:edtwhPassword", "Wine1234");
        device.tap("id:gbtnLogin");
        device.expect("Welcome back,", 5000);
        openTheCamera();
    }

    @Test
    public void qrCodesOpenTheirPageOrEnrolInTheStoresPromotion() throws Exception {
        logInAndOpenTheCamera();
        device.tap("id:llSwitchIconQrCodeBg");
        // a web address opens over the scanner
        device.showToCamera("https://www.wine.example/promo/autumn?lang=");
        assertEquals("https://www.wine.example/promo/autumn?lang=EN", shadowOf(((CameraActivity) device.activity()).wvTransparent).getLastLoadedUrl());
        // a store's code: the member is enrolled in its promotion, and the coupons are one tap away
        device.showToCamera("S002");
        device.expect("Check it now", 5000);
        device.tap("Check it now");
        device.expect("$50 off any Bordeaux", 5000);
    }

    @Test
    public void aCodeOfNoStoreIsRefused() throws Exception {
        logInAndOpenTheCamera();
        device.tap("id:llSwitchIconQrCodeBg");
        device.showToCamera("NOT-A-STORE-42");
        device.expect("This code is not a promotion code of our stores.", 5000);
        assertFalse(server.member("alice@example.com").toString().contains("NOT-A-STORE-42"));
    }

    @Test
    public void pushWhileTheAppIsOpenIsABannerThatOpensItsPage() throws Exception {
        logInAndOpenTheCamera();
        RemoteMessage.Builder message = new RemoteMessage.Builder("wine@fcm.googleapis.com")
                .addData("section", "E_STAMP").addData("target", "").addData("title", "Rose week").addData("content", "Double stamps on rose wines");
        Robolectric.setupService(InsiderFirebaseMessagingService.class).onMessageReceived(message.build());
        device.expect("Double stamps on rose wines", 3000);
        assertTrue(shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().isEmpty());
        device.tap("Rose week");
        device.expect("Domaine du Lac Chablis", 10000);
    }
}
