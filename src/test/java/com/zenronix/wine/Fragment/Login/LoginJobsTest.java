package com.zenronix.wine.Fragment.Login;

import static org.junit.Assert.assertTrue;

import com.lannorix.hawk.Hawk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.wine.core.util.UserSession;
import stubs.apiserver.ApiServer;
import stubs.device.Device;

/** Login, registration, card connection and passwords, from the app's start against the API server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Device.PHONE)
public class LoginJobsTest {
    private final ApiServer server = Device.server();
    private final Device device = new Device();

    @Before
    public void tutorialSeen() {
        Hawk.put("SHOW_TUTORIAL_ALREADY", true);
    }

    @After
    public void close() {
        device.close();
    }

    /** Starts the app and opens the login page from My Account. */
    private void openLogin() throws Exception {
        device.start(1000);
        device.expect("HOME", 10000);
        device.tap("No");
        device.tap("id:bmb_3");
        device.tap("Log in");
        device.expect("Forgot password?", 3000);
    }

    /** Taps a moment after the last tap (the app ignores a tap within 500 ms of the one before). */
    private void tap(String target) throws Exception {
        device.run(500);
        device.tap(target);
    }

    @Test
    public void logInRememberedThenLogOut() throws Exception {
        openLogin();
        tap("Remember me");
        device.type("id:edtwhUsername", "alice@example.com");
        device.type("id:edtwhPassword", "Wine1234");
        tap("id:gbtnLogin");
        device.expect("Welcome back,", 5000);
        tap("id:bmb_4");
        tap("Settings");
        tap("id:gtvLogout");
        tap("id:gbButtonTop");
        assertTrue(device.waitFor(() -> !UserSession.isLoggedIn, 3000));
        tap("id:bmb_3");
        tap("Log in");
        device.expect("alice@example.com", 3000);
    }
}
