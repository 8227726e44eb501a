/*
 * Tests three core rules without a server. ClickGuard rejects a second tap within half a second on
 * Robolectric's clock. ErrorDialogHelper.getConfigValue looks up AppState.appConfig by category
 * and key. UserSession survives a rebuilt Hawk store but not clear().
 */
package app.wine.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.gson.Gson;
import com.lannorix.app2.MyEncryption;
import com.lannorix.app2.MyStorage;
import com.lannorix.hawk.Hawk;
import com.zenronix.wine.Rest.Model.Response.AppConfigResponse;
import com.zenronix.wine.Rest.Model.Response.LoginResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The core's rules: the double-tap guard, config lookups and the session kept across a restart. */
@RunWith(RobolectricTestRunner.class)
public class CoreStateTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void secondTapWithinHalfASecondIsIgnored() {
        // Moves the clock a second ahead first, so no earlier tap falls inside the guard's window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(ClickGuard.isFastDoubleClick());
        // An immediate second tap is flagged as a double click.
        assertTrue(ClickGuard.isFastDoubleClick());
        // 600 ms is past the half-second window, so the next tap counts again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertFalse(ClickGuard.isFastDoubleClick());
    }

    @Test
    public void configValueIsFoundByCategoryAndKey() {
        // Two entries share the key DURATION in different categories, so a correct lookup must use
        // the category.
        AppState.appConfig = new Gson().fromJson("{\"data\":{\"appConfigs\":["
                + "{\"category\":\"QR_CODE\",\"key\":\"DURATION\",\"value\":\"60\"},"
                + "{\"category\":\"SEARCH\",\"key\":\"DURATION\",\"value\":\"5\"}]}}", AppConfigResponse.class);
        // Lower-case arguments still match, so category and key are compared without regard to
        // case.
        assertEquals("60", ErrorDialogHelper.getConfigValue("qr_code", "duration"));
        assertEquals("5", ErrorDialogHelper.getConfigValue("SEARCH", "DURATION"));
        assertEquals("", ErrorDialogHelper.getConfigValue("QR_CODE", "NONE"));
    }

    /**
     * Hawk is built with the same encryption and storage settings each time, so a rebuilt store
     * can read what the previous one wrote.
     */
    private void buildHawkAsTheApp() {
        Hawk.init(context).setEncryption(new MyEncryption(context, "WW_CK", "ww.keys"))
                .setStorage(new MyStorage(context, "ww")).build();
    }

    @Test
    public void sessionIsTakenUpAgainAfterARestartAndEndsOnLogout() {
        buildHawkAsTheApp();
        LoginResponse account = new Gson().fromJson("{\"customerType\":\"2\",\"pointBalance\":\"1200\","
                + "\"iwaCustomerData\":{\"cardNumber\":\"88001234\",\"name\":\"Ann\"}}", LoginResponse.class);
        UserSession.save(account, true, context);

        UserSession.isLoggedIn = false; // a new process: nothing in memory, the store rebuilt
        UserSession.myAccount = null;
        buildHawkAsTheApp();
        // isSessionReady restores the session from the store, refilling the card number, customer
        // type and point balance from the saved account.
        assertTrue(UserSession.isSessionReady(context));
        assertEquals("88001234", UserSession.cardNumber);
        assertEquals("2", UserSession.customerType);
        // The balance saved as the string "1200" comes back as the number 1200.
        assertEquals(1200, UserSession.getPointBalance());

        // Once clear() has run, a rebuilt store has no session left to restore.
        UserSession.clear();
        UserSession.isLoggedIn = false;
        buildHawkAsTheApp();
        assertFalse(UserSession.isSessionReady(context));
    }
}
