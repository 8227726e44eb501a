/*
 * Stand-in for the React Native host (react-android isn't served): the part that React Native plays
 * for the React Native version's native modules, run under Robolectric. It starts the host activity
 * com.lannorix.MainActivity, makes the modules' context with that activity in the foreground, asks
 * the app's package (com.lannorix.app2.App2Package) for its native modules, registers them under
 * their names and calls their @ReactMethod methods as JavaScript would
 * (NativeModules.LoginInfoModule.getApp2LoginInfo(cb), NativeModules.DynamicIcon.setAppIcon(name)),
 * printing what comes back. The native app's part is its own code: its Hawk store as MyApplication
 * builds it, its login against the local API server (ApiClient) kept as the login screen keeps it.
 *
 * Run (see the README):
 *   mvn -B -q test -Dtest=ReactHostExample -Dsurefire.failIfNoSpecifiedTests=false
 */
package rnhost;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.ViewGroup;

import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableNativeMap;
import com.lannorix.MainActivity;
import com.lannorix.app2.App2Package;
import com.lannorix.app2.MyEncryption;
import com.lannorix.app2.MyStorage;
import com.lannorix.dynamicicon.DynamicIconModule;
import com.lannorix.hawk.Hawk;
import com.zenronix.wine.Rest.Event.LoginResponseEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

import app.wine.core.AppConfig;
import app.wine.core.util.ApiClient;
import app.wine.core.util.UserSession;
import stubs.apiserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class ReactHostExample {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Map<String, NativeModule> registry = new LinkedHashMap<>();
    private LoginResponseEvent login;

    @Test
    public void run() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            System.setProperty("wine.apiBaseUrl", server.baseUrl());
            AppConfig.load();
            Hawk.init(app).setEncryption(new MyEncryption(app, "WW_CK", "ww.keys"))
                    .setStorage(new MyStorage(app, "ww")).build();

            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            ReactRootView root = (ReactRootView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
            System.out.println(activity.getClass().getName() + " shows the component '" + root.getJSModuleName()
                    + "' (" + (root.getUIManagerType() == ReactRootView.FABRIC ? "Fabric" : "legacy renderer")
                    + ", concurrentRoot " + root.getAppProperties().getBoolean("concurrentRoot") + ")");

            System.out.println("-- the native app has stored no login");
            startBridge(activity);
            call("LoginInfoModule", "getApp2LoginInfo", printer("getApp2LoginInfo"));

            System.out.println("-- the native app logs in (alice@example.com) and keeps the login");
            nativeLogin("alice@example.com", "Wine1234");
            startBridge(activity);
            call("LoginInfoModule", "getApp2LoginInfo", printer("getApp2LoginInfo"));

            call("DynamicIcon", "setAppIcon", DynamicIconModule.APP_ICON_TEST);
            printAliases(DynamicIconModule.APP_ICON_TEST);
            call("DynamicIcon", "setAppIcon", DynamicIconModule.APP_ICON_DEFAULT);
            printAliases(DynamicIconModule.APP_ICON_DEFAULT);
        } finally {
            server.stop();
        }
    }

    /** What React Native does when it starts the JavaScript app: the package's modules, by name. */
    private void startBridge(MainActivity activity) {
        ReactApplicationContext context = new ReactApplicationContext(app);
        context.onHostResume(activity);
        registry.clear();
        for (NativeModule module : new App2Package().createNativeModules(context)) {
            // A later module with the same name replaces the earlier one here; React Native's
            // registry throws unless the module allows overriding.
            registry.put(module.getName(), module);
            Map<String, Object> constants = ((ReactContextBaseJavaModule) module).getConstants();
            System.out.println("NativeModules." + module.getName() + (constants == null ? "" : " constants " + constants));
        }
    }

    /** NativeModules.<module>.<method>(args): the module's @ReactMethod of that name. */
    private void call(String module, String method, Object... args) throws Exception {
        NativeModule target = registry.get(module);
        // The first public method of that name marked @ReactMethod is taken, whatever its
        // parameters; React Native refuses two such methods with one name.
        for (Method m : target.getClass().getMethods()) {
            if (m.getName().equals(method) && m.isAnnotationPresent(ReactMethod.class)) {
                // React Native runs the call on its native-modules thread with arguments converted
                // from JavaScript; here it runs at once on the caller's thread, with the arguments
                // as passed.
                m.invoke(target, args);
                return;
            }
        }
        throw new NoSuchMethodException(module + "." + method);
    }

    private static Callback printer(final String name) {
        return new Callback() {
            @Override
            public void invoke(Object... args) {
                System.out.println(name + " callback: error=" + args[0] + (args[1] instanceof WritableNativeMap ? "" : " result=" + args[1]));
                if (args[1] instanceof WritableNativeMap) {
                    for (Map.Entry<String, Object> entry : ((WritableNativeMap) args[1]).toHashMap().entrySet()) {
                        String value = String.valueOf(entry.getValue());
                        System.out.println("  " + entry.getKey() + " = " + (value.length() <= 100 ? value
                                : value.substring(0, 100) + "... (" + value.length() + " characters)"));
                    }
                }
            }
        };
    }

    private void printAliases(String chosen) {
        PackageManager pm = app.getPackageManager();
        StringBuilder text = new StringBuilder("setAppIcon(" + chosen + "):");
        for (String icon : DynamicIconModule.APP_ICON_LIST) {
            int state = pm.getComponentEnabledSetting(new ComponentName(app, "com.lannorix." + icon));
            text.append(" com.lannorix.").append(icon).append('=')
                    .append(state == PackageManager.COMPONENT_ENABLED_STATE_ENABLED ? "enabled" : "disabled");
        }
        System.out.println(text);
    }

    /** The native app's login: ApiClient keeps the session cookie, the login screen the account. */
    private void nativeLogin(String user, String password) throws InterruptedException {
        EventBus.getDefault().register(this);
        ApiClient.getInstance(app).login(user, password);
        for (long end = System.currentTimeMillis() + 5000; login == null && System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        EventBus.getDefault().unregister(this);
        UserSession.save(login.getResponse(), true, app);
        Hawk.put("isRememberMe", true);
    }

    @Subscribe
    public void onLogin(LoginResponseEvent event) {
        login = event;
    }
}
