/*
 * Checks a product from the points redemption page as a member with and without enough points, and
 * when logged out. Each test launches the app itself, because only some of them log in, and the
 * device is closed after each test.
 */
package com.zenronix.wine.Fragment.MyAccount;

import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.apiserver.ApiServer;
import stubs.device.Device;

/** A product of the points redemption page (opened from the home page): its points, the login prompt, the redemption QR. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Device.PHONE)
public class RedemptionProductJobsTest {
    private final ApiServer server = Device.server();
    private final Device device = new Device();

    @After
    public void close() {
        device.close();
    }

    /**
     * Opens the redemption page from home and taps the product once its name has loaded; the app
     * must already be started.
     */
    private void openProduct(String name) throws Exception {
        Jobs.tap(device, "id:GotoPointRedemptionPage");
        device.expect(name, 5000);
        Jobs.tap(device, name);
    }

    @Test
    public void redeemOpensTheRedemptionQr() throws Exception {
        Jobs.start(device);
        Jobs.logIn(device, "alice@example.com", "Wine1234");
        openProduct("Harbour Ridge Napa Cabernet Sauvignon");
        // 20,000 points: more than alice has
        device.expect("20000 points + HK$200.00", 5000);
        assertTrue(device.screenText().contains("points to go"));
        // Back returns to the redemption list, so the second product is tapped there and not on
        // the home page.
        device.back();
        Jobs.tap(device, "Southern Cross Adelaide Hills Sauvignon Blanc");
        device.expect("You have enough points to redeem this item.", 5000);
        Jobs.tap(device, "id:gbtnRedeem");
        Jobs.tap(device, "id:btnRedeem");
        device.expect("Show this QR code to the cashier.", 5000);
        // The QR page names the redeemed product with its code and quantity.
        assertTrue(device.screenText().contains("Southern Cross Adelaide Hills Sauvignon Blanc (R101) x 1"));
    }

    @Test
    public void loggedOutTheProductAsksToLogIn() throws Exception {
        Jobs.start(device);
        openProduct("Southern Cross Adelaide Hills Sauvignon Blanc");
        // Logged out, the page shows a login prompt; following its link must reach the login form,
        // recognised by its forgot-password text.
        device.expect("Log in to redeem this item with your points.", 3000);
        Jobs.tapLink(device, "id:tvLogin");
        device.expect("Forgot password?", 3000);
    }
}
