/*
 * Starts the app from the launcher against the stub API server and follows the splash checks to
 * the main screen, the root block, the offline dialog and offline screen, the maintenance and
 * update prompts, and the icon switch. Tests change server config and the published icon key
 * before starting the device, and @After puts those values back after closing the device. Version
 * checks compare the installed version with HARD_VERSION, which forces an update, and with
 * SOFT_VERSION, which may be put off.
 */
package com.zenronix.wine.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.apiserver.ApiServer;
import stubs.device.Device;

/** The start from the launcher against the API server: the main screen, the root, offline, update and maintenance checks, the offline screen, the launcher icon. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Device.PHONE)
public class StartTest {
    private final ApiServer server = Device.server();
    private final Device device = new Device();

    @After
    public void close() {
        device.close();
        // Restores the values the tests below change, so no test depends on the one that ran
        // before it.
        server.publish("appIconKey", "\"APP_ICON_DEFAULT\"");
        server.setConfig("AOS_APP_VERSION", "HARD_VERSION", "1.0.0");
        server.setConfig("AOS_APP_VERSION", "SOFT_VERSION", "1.30.9");
        server.setConfig("AOS_APP_VERSION", "MAINTENANCE", "false");
    }

    @Test
    public void launcherOpensTheMainScreenWithItsTabs() throws Exception {
        device.start(1000);
        device.expect("Redeem your points", 10000);
        assertTrue(device.activity() instanceof MainActivity);
        // the one-time question about location in the background
        device.tap("No");
        device.tap("id:bmb_2");
        device.expect("Sparkling", 3000);
        device.tap("id:bmb_3");
        device.expect("Order and points history", 3000);
    }

    @Test
    public void rootedPhoneStaysOnTheSplash() throws Exception {
        // Marks the simulated phone as rooted before start, so the splash check sees it.
        device.rooted = true;
        device.start(3000);
        assertTrue(device.activity() instanceof SplashActivity);
        assertTrue(device.screenText().contains("This app cannot run on a rooted device."));
    }

    @Test
    public void offlineDialogRetriesOnceTheNetworkIsBack() throws Exception {
        // Keeps the current network info so it can be restored; setting it to null makes the app
        // see no connection.
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        device.start(1500);
        assertTrue(device.screenText().contains("No internet connection"));
        shadowOf(network).setActiveNetworkInfo(online);
        // After the network is back, Try again must carry the start on to the main screen.
        device.tap("Try again");
        assertTrue(device.waitFor(() -> device.activity() instanceof MainActivity, 5000));
    }

    @Test
    public void aRequestWithoutNetworkOpensTheOfflineScreen() throws Exception {
        device.start(1000);
        device.expect("Redeem your points", 10000);
        device.tap("No");
        // Turns the network off only after the home screen has loaded, so the failure comes from a
        // later request.
        device.network(false);
        device.tap("id:bmb_2");
        device.expect("No internet connection", 5000);
        assertTrue(device.activity() instanceof OfflineModeActivity);
        // back on the network, Retry closes it (still offline, the main screen's next request would open it again)
        device.network(true);
        device.tap("Retry");
        assertTrue(device.activity() instanceof MainActivity);
    }

    @Test
    public void underMaintenanceTheMaintenanceScreenShowsUntilItIsOver() throws Exception {
        server.setConfig("AOS_APP_VERSION", "MAINTENANCE", "true");
        device.start(1000);
        device.expect("We are improving our service. Please come back later.", 10000);
        assertTrue(device.activity() instanceof MaintenanceShowActivity);
        // Maintenance is switched off on the server before the retry, so the next check lets the
        // app through.
        server.setConfig("AOS_APP_VERSION", "MAINTENANCE", "false");
        device.tap("Try again");
        device.expect("Redeem your points", 10000);
        assertTrue(device.activity() instanceof MainActivity);
    }

    @Test
    public void anOutdatedAppMustBeUpdated() throws Exception {
        // A hard version of 9.0.0 is above the installed version, which makes the update
        // mandatory.
        server.setConfig("AOS_APP_VERSION", "HARD_VERSION", "9.0.0");
        device.start(1000);
        // on the splash, and again on the main screen (which checks the config it loads too)
        device.expect("Please update the app to continue.", 10000);
        device.tap("Update");
        // Update sends the user to the store listing for the app's package.
        assertEquals("market://details?id=com.zenronix.wine", device.outside.get(0).getDataString());
    }

    @Test
    public void aNewerVersionMayWait() throws Exception {
        // A soft version above the installed one only offers the update.
        server.setConfig("AOS_APP_VERSION", "SOFT_VERSION", "9.0.0");
        device.start(1000);
        device.expect("A new version is available.", 10000);
        // later: the question goes away, the main screen stays
        device.tap("Later");
        device.expect("Log in / Join now", 3000);
        assertFalse(device.screenText().contains("A new version is available."));
        // Choosing Later must not open anything outside the app.
        assertTrue(device.activity() instanceof MainActivity && device.outside.isEmpty());
    }

    @Test
    public void theServersIconBecomesTheLauncherIconInTheBackground() throws Exception {
        // The value is published as a JSON string, hence the inner quotes.
        server.publish("appIconKey", "\"APP_ICON_CNY\"");
        device.start(1000);
        // the splash's answers have all come (each opens the main screen again) before the home button
        device.expect("Redeem your points", 10000);
        device.run(2000);
        // The icon switch is applied once the app goes to the background, so home is pressed only
        // after every answer has arrived.
        device.home();
        PackageManager packages = RuntimeEnvironment.getApplication().getPackageManager();
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                packages.getComponentEnabledSetting(new ComponentName("com.zenronix.wine", "com.zenronix.wine.APP_ICON_CNY")));
        // Checks only that the default alias is not enabled, since its state may be DISABLED or
        // the manifest default.
        assertFalse(packages.getComponentEnabledSetting(new ComponentName("com.zenronix.wine", "com.zenronix.wine.APP_ICON_DEFAULT"))
                == PackageManager.COMPONENT_ENABLED_STATE_ENABLED);
    }
}
