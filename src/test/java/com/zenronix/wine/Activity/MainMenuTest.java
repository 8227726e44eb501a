/*
 * Walks the main menu on a simulated phone: the More drawer's entries, the store features list and
 * its two landing types, and the member QR tab, which asks a guest to log in. @Before starts the
 * app, waits for the home screen, and gives the location prompt time to appear before dismissing
 * it if it is there. The more helper opens the drawer and taps an entry, failing with the entry's
 * name when it is not found.
 */
package com.zenronix.wine.Activity;

import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.device.Device;

/** The More drawer and where its entries lead, store features and their landing pages, the member QR code. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Device.PHONE)
public class MainMenuTest {
    private final Device device = new Device();

    @Before
    public void start() throws Exception {
        Device.server();
        device.start(1000);
        device.expect("Redeem your points", 10000);
        // Runs a further 2 s because the location question may show later than the home screen; it
        // is then tapped only if present.
        device.run(2000);
        // the one-time question about location in the background
        if (device.find("No") != null) {
            device.tap("No");
        }
    }

    @After
    public void close() {
        device.close();
    }

    private void more(String entry) throws Exception {
        device.tap("id:bmb_4");
        device.run(500);
        // device.tap returns whether the text was found, and the entry name becomes the failure
        // message.
        assertTrue(entry, device.tap(entry));
        device.run(1000);
    }

    @Test
    public void moreDrawerEntriesLeadToTheirPages() throws Exception {
        more("Settings");
        device.expect("SETTINGS", 3000);
        device.back();
        more("Contact Us");
        device.expect("service@wine.example", 3000);
        device.back();
        more("Membership");
        // Membership leaves the app: the first intent sent outside carries the shop's website
        // address.
        assertTrue(device.outside.get(0).getDataString().startsWith("https://www.wine.example"));
    }

    @Test
    public void storeFeaturesOpenTheirLandingPages() throws Exception {
        more("Store Features");
        device.expect("Wine tasting", 5000);
        assertTrue(device.activity() instanceof StoreFeaturesActivity);
        // IN_STORE_OFFERS: the offers page; GO_TO_URL: the web page
        device.tap("In-store offers");
        device.expect("Wine events", 3000);
        device.back();
        device.tap("Wine tasting");
        device.expect("Cellar Store", 3000);
    }

    @Test
    public void memberQrAsksAGuestToLogInThenShowsTheCode() throws Exception {
        device.tap("id:bmb_5");
        device.expect("Please log in to continue.", 3000);
        device.tap("Log in");
        device.type("id:edtwhUsername", "alice@example.com");
        device.type("id:edtwhPassword", "Wine1234");
        device.tap("id:gbtnLogin");
        // the page asked for before the login opens after it: the card with its number
        device.expect("Member card", 5000);
        // The card number is shown split into groups of four, four and two digits.
        device.expect("8000 0000 01", 1000);
    }
}
