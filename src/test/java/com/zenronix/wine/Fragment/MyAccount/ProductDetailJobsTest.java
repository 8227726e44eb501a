/*
 * Drives the app on a simulated phone to check one wine's detail page. Every test starts the same
 * way: launch, log in, scroll the home page until the wine shows, tap it, then wait for its
 * availability button. The tests share a Device, which taps and reads the screen, and the
 * ApiServer, whose member records show what the app sent. The device is closed after each test, so
 * the next one starts with a fresh launch.
 */
package com.zenronix.wine.Fragment.MyAccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.wine.core.AppConfig;
import stubs.apiserver.ApiServer;
import stubs.device.Device;

/** A wine's page, opened from the home page's carousel: prices, stores, reviews, cellar lists, share and buy. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Device.PHONE)
public class ProductDetailJobsTest {
    private final ApiServer server = Device.server();
    private final Device device = new Device();

    @Before
    public void openProduct() throws Exception {
        Jobs.start(device);
        Jobs.logIn(device, "alice@example.com", "Wine1234");
        Jobs.scrollTo(device, "id:nsvRoot", "Maison Perle Brut Champagne");
        Jobs.tap(device, "Maison Perle Brut Champagne");
        // Every test assumes the detail page has loaded, and this button's text is the sign that
        // it has.
        device.expect("Check availability", 5000);
    }

    @After
    public void close() {
        device.close();
    }

    @Test
    public void pricesStoresByRegionAndReviews() throws Exception {
        String screen = device.screenText();
        // The screen text is the failure message, so a missing price shows what was on screen
        // instead.
        assertTrue(screen, screen.contains("HK$520.00") && screen.contains("HK$598.00"));
        Jobs.tap(device, "Check availability");
        device.expect("Wine Cellar Central", 3000);
        // The store list is filtered by region: the default region shows only its own store, and
        // tapping another region swaps the stores shown.
        assertFalse(device.screenText().contains("Wine Cellar Sha Tin"));
        Jobs.tap(device, "New Territories");
        device.expect("Wine Cellar Sha Tin", 3000);
        assertFalse(device.screenText().contains("Wine Cellar Central"));
        // The availability panel is closed first, so the scroll works on the page's main view.
        Jobs.tap(device, "id:llClose");
        Jobs.scrollTo(device, "id:nvMain", "Reviews");
        Jobs.tap(device, "Reviews");
        Jobs.scrollTo(device, "id:nvMain", "Perfect for celebrations.");
        device.expect("Perfect for celebrations.", 1000);
    }

    @Test
    public void addToACellarList() throws Exception {
        Jobs.tap(device, "id:tb_ivRight");
        device.expect("Party wines", 3000);
        // Climbs from the list's label through its parents to the first view holding a checkbox,
        // so the click ticks this list's box and not another row's.
        View row = device.find("Party wines");
        while (row.findViewById(com.zenronix.wine.R.id.cbSelect) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(com.zenronix.wine.R.id.cbSelect).performClick();
        Jobs.tap(device, "id:tvMyCellarBtnRight");
        // The save is checked on the server: it polls until the list with pk 6002 holds the code,
        // quoted as it appears in the JSON array text.
        assertTrue(device.waitFor(() -> listCodes("6002").contains("\"P1006\""), 3000));
    }

    @Test
    public void aWineOpenedUnderAnotherTabLoadsWhileThisOneStaysOpen() throws Exception {
        // Opening another tab and another wine leaves this page on the stack; a bracketed id in
        // the expected text ties the string to the view that must show it.
        Jobs.tap(device, "id:bmb_2");
        Jobs.tap(device, "Red");
        device.expect("8 results", 3000);
        Jobs.tap(device, "Chateau Belle Rive Bordeaux Rouge");
        device.expect("[tvPdpTitle] Chateau Belle Rive Bordeaux Rouge", 5000);
        device.expect("[tvPdpTitlePrice] HK$268.00", 1000);
    }

    /**
     * Returns the matching list's code array as JSON text; an unknown pk gives an empty string, so
     * the polling caller keeps waiting instead of throwing.
     */
    private String listCodes(String pk) {
        for (JsonElement list : server.member("alice").getAsJsonArray("_wishlists")) {
            if (pk.equals(list.getAsJsonObject().get("pk").getAsString())) {
                return list.getAsJsonObject().get("_codes").toString();
            }
        }
        return "";
    }

    @Test
    public void shareAndBuyOpenOtherApps() throws Exception {
        Jobs.tap(device, "id:tb_ivRightMore");
        // device.outside collects the intents sent to other apps; the first is the share chooser,
        // and its wrapped intent carries the shared text.
        assertTrue(device.waitFor(() -> !device.outside.isEmpty(), 3000));
        Intent share = device.outside.get(0).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("P1006"));
        // the shop's cart: the browser opens the one-time sign-in link of the shop's web page
        Jobs.tap(device, "BUY ONLINE");
        // Buying adds a second outgoing intent that views a web URL; the length check fails if
        // nothing follows the sign-in path prefix.
        assertTrue(device.waitFor(() -> device.outside.size() == 2, 3000));
        String url = device.outside.get(1).getDataString();
        assertTrue(url, url.startsWith(AppConfig.baseUrl + "/en/ssoAccess/") && url.length() > (AppConfig.baseUrl + "/en/ssoAccess/").length());
        assertEquals(Intent.ACTION_VIEW, device.outside.get(1).getAction());
    }
}
