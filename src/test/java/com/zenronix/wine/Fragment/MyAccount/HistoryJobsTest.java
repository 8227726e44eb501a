/*
 * Checks the order and points history pages end to end on a simulated phone, logged in as a seed
 * member. The @Before takes the app from its launcher to the history page through the shared Jobs
 * steps, so every test begins on the online orders list. The tests then switch tabs, change the
 * period and open details, checking screen text and the receipt page that the web view loads.
 */
package com.zenronix.wine.Fragment.MyAccount;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.wine.core.AppConfig;
import stubs.apiserver.ApiServer;
import stubs.device.Device;

/** Alice's online orders, in-store purchases and points, from My Account, against the API server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Device.PHONE)
public class HistoryJobsTest {
    private final ApiServer server = Device.server();
    private final Device device = new Device();

    @Before
    public void openHistory() throws Exception {
        // Each step waits for the page it leads to, so the list is open once the latest order
        // shows.
        Jobs.start(device);
        Jobs.logIn(device, "alice@example.com", "Wine1234");
        Jobs.tap(device, "id:bmb_3");
        Jobs.tap(device, "Order and points history");
        device.expect("Order No.W00012350", 5000);
    }

    @After
    public void close() {
        device.close();
    }

    @Test
    public void ordersComeInPagesOfTenAndOpenTheirDetails() throws Exception {
        // The first page of ten holds only recent orders, so an old one is missing until more
        // pages load.
        assertFalse(device.screenText().contains("W00012001"));
        Jobs.tap(device, "Order No.W00012320");
        // four items: three shown and a link to the rest
        device.expect("#W00012320", 5000);
        assertTrue(device.screenText().contains("Show more"));
        device.back();
        // Scrolls the list to its end until the older order shows, loading further pages on the
        // way.
        Jobs.scrollTo(device, "id:rvOrderHistoryList", "Order No.W00011900");
        device.expect("Order No.W00011900", 1000);
    }

    @Test
    public void inStorePurchasesByPeriodShowTheirReceiptOrDetails() throws Exception {
        Jobs.tap(device, "In-store");
        device.expect("Order No.00123", 5000);
        // The default period leaves out the older purchase.
        assertFalse(device.screenText().contains("Order No.00045"));
        Jobs.tap(device, "id:tb_ivRight");
        // The third choice of the period menu widens the list enough for the older purchase.
        Jobs.tap(device, "id:rlChoice3");
        device.expect("Order No.00045", 5000);
        Jobs.tap(device, "Order No.00123");
        device.expect("Order details", 5000);
        WebView web = device.activity().findViewById(com.zenronix.wine.R.id.wvMain);
        String page = shadowOf(web).getLastLoadDataWithBaseURL().data;
        // The receipt page is HTML loaded with a base URL; its image points at
        // AppConfig.receiptImageUrl with a number beginning "RC".
        assertTrue(page, page.contains(AppConfig.receiptImageUrl + "?number=RC"));
        device.back();
        // the receipt service holds no receipt of this one: its details come from the shop
        Jobs.tap(device, "Order No.00045");
        device.expect("Kiyomizu Junmai Daiginjo Sake", 5000);
    }

    @Test
    public void pointsByPeriod() throws Exception {
        Jobs.tap(device, "Points");
        device.expect("+880 points", 5000);
        // The default period leaves out older points, and the period menu's second choice brings
        // them in.
        assertFalse(device.screenText().contains("+200 points"));
        Jobs.tap(device, "id:tb_ivRight");
        Jobs.tap(device, "id:rlChoice2");
        device.expect("+200 points", 5000);
    }
}
