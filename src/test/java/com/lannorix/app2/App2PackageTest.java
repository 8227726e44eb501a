/*
 * Drives App2Package the way the React Native host does: it asks for the native module list and
 * calls modules by position, after a @Before step builds the same encrypted Hawk store the native
 * app uses and seeds a device id. The login-info tests read what LoginInfoModule passes to its
 * callback as a map. The icon test needs an activity resumed on the React context before
 * DynamicIconModule can switch launcher aliases. Every test depends on Hawk being built first,
 * since both modules read from it.
 */
package com.lannorix.app2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentName;
import android.content.pm.PackageManager;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableNativeMap;
import com.google.gson.Gson;
import com.lannorix.MainActivity;
import com.lannorix.dynamicicon.DynamicIconModule;
import com.lannorix.hawk.Hawk;
import com.zenronix.wine.Rest.Model.Response.LoginResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import app.wine.core.util.ApiClient;
import app.wine.core.util.UserSession;

/** The React Native modules as the host gets them from App2Package, over what the native app stored. */
@RunWith(RobolectricTestRunner.class)
public class App2PackageTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ReactApplicationContext context = new ReactApplicationContext(app);

    @Before
    public void nativeStore() {
        // Builds Hawk with the app's own encryption and storage names, so values written here are
        // the ones the modules read.
        Hawk.init(app).setEncryption(new MyEncryption(app, "WW_CK", "ww.keys")).setStorage(new MyStorage(app, "ww")).build();
        Hawk.put("DEVICE_ID", "device-1");
    }

    /**
     * Builds a fresh module list on every call; index 0 is cast to LoginInfoModule and index 1 to
     * DynamicIconModule, so the order App2Package returns is part of what these tests pin down.
     */
    private NativeModule module(int index) {
        List<NativeModule> modules = new App2Package().createNativeModules(context);
        return modules.get(index);
    }

    private Map<String, Object> loginInfo() {
        // The callback takes its arguments as varargs; the first two are copied out, slot 0
        // holding an error and slot 1 the result map.
        final Object[] answer = new Object[2];
        ((LoginInfoModule) module(0)).getApp2LoginInfo(args -> System.arraycopy(args, 0, answer, 0, 2));
        // A null first argument means the module reported no error.
        assertNull(answer[0]);
        return ((WritableNativeMap) answer[1]).toHashMap();
    }

    @Test
    public void loginInfoHandsOnTheStoredLogin() {
        // Saves a login whose customer data holds only a card number, so the profile handed on is
        // known to contain that exact JSON field.
        UserSession.save(new Gson().fromJson("{\"iwaCustomerData\":{\"cardNumber\":\"8000000001\"}}", LoginResponse.class), true, app);
        Hawk.put("isRememberMe", true);
        Hawk.put(ApiClient.SESSION_KEY, "session-1");
        Map<String, Object> info = loginInfo();
        // The module sends isRememberMe as the string "true", not a boolean.
        assertEquals("true", info.get("isRememberMe"));
        assertTrue(String.valueOf(info.get("MEMBER_PROFILE")).contains("\"cardNumber\":\"8000000001\""));
        assertEquals("session-1", info.get("JSESSION_ID"));
        assertEquals("device-1", info.get("DEVICE_ID"));
    }

    @Test
    public void loginInfoWithoutLoginStillHandsOnTheDevice() {
        Map<String, Object> info = loginInfo();
        // With nothing stored, isRememberMe falls back to "false" and no profile is sent, but the
        // device id is still passed on.
        assertEquals("false", info.get("isRememberMe"));
        assertNull(info.get("MEMBER_PROFILE"));
        assertEquals("device-1", info.get("DEVICE_ID"));
    }

    @Test
    public void setAppIconEnablesOnlyItsAlias() {
        // Resumes a real MainActivity on the React context first, because the icon module needs a
        // current activity to work with.
        context.onHostResume(Robolectric.buildActivity(MainActivity.class).setup().get());
        ((DynamicIconModule) module(1)).setAppIcon(DynamicIconModule.APP_ICON_TEST);
        PackageManager pm = app.getPackageManager();
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                pm.getComponentEnabledSetting(new ComponentName(app, "com.lannorix.APP_ICON_TEST")));
        // Switching to the test icon must turn the default alias off, so that only one launcher
        // entry stays enabled.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                pm.getComponentEnabledSetting(new ComponentName(app, "com.lannorix.APP_ICON_DEFAULT")));
    }
}
