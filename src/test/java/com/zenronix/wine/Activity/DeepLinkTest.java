package com.zenronix.wine.Activity;

import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.device.Device;

/** Links from other apps open their page, with the app closed (ww://) or running (an https app link). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Device.PHONE)
public class DeepLinkTest {
    private final Device device = new Device();

    @After
    public void close() {
        device.close();
    }

    @Test
    public void wwLinkStartsTheAppOnItsPage() throws Exception {
        Device.server();
        device.open("ww://section=E_STAMP&target=");
        device.expect("Domaine du Lac Chablis", 10000);
        assertTrue(device.activity() instanceof MainActivity);
    }

    @Test
    public void appLinkOpensItsPageInTheRunningApp() throws Exception {
        Device.server();
        device.start(1000);
        device.expect("From our wine blog", 10000);
        device.open("https://www.wine.example/share/abc123");
        device.expect("Add these wines to your cellar", 5000);
    }
}
