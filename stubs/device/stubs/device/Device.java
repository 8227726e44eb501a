/*
 * The device's stand-in: the app run by Robolectric from its launcher activity against the local API
 * server (stubs.apiserver, started once per run on a free loopback port), with what a user does on a
 * phone: tap a view by id or text, type into a field, press back, wait, read the screen and save a
 * picture of it. DeviceRunner plays a command file with it (the start); tests drive it the same way.
 */
package stubs.device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.wine.common.util.PushMessageQueue;
import app.wine.core.AppConfig;
import app.wine.core.util.AppState;
import app.wine.core.util.ClickGuard;
import app.wine.core.util.UserSession;
import com.zenronix.wine.Activity.MainActivity;
import com.zenronix.wine.Dialog.GlobalDialogFragment;
import com.zenronix.wine.Utils.MyApplication;
import stubs.apiserver.ApiServer;

public class Device {
    /** The screen of an ordinary phone, for @Config(qualifiers = Device.PHONE). */
    public static final String PHONE = "w360dp-h740dp";
    private static ApiServer server;
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** The activities of the stack that are stopped (covered, or the app in the background). */
    private final java.util.Set<ActivityController<? extends Activity>> stopped = new java.util.HashSet<>();
    /** The SurfaceViews whose surface has been made. */
    private final java.util.Set<View> surfaces = java.util.Collections.newSetFromMap(new java.util.WeakHashMap<>());
    /** What the app asked other apps to open (browser, store, mail), in order. */
    public final List<Intent> outside = new ArrayList<>();
    /** The phone's map service: the stand-in map it handed to each MapView that the app asked for one. */
    public final java.util.Map<View, FakeGoogleMap> maps = new java.util.WeakHashMap<>();
    /** A rooted phone (a test build's tags) instead of an ordinary one. */
    public boolean rooted;
    private boolean booted;
    private boolean inBackground;
    /** The phone's network, while network(false) has taken it away. */
    private android.net.NetworkInfo network;

    /** A phone with the app freshly installed: the API server is back to its seed's state. */
    public Device() {
        server().reset();
    }

    /** The local API server; the app's setting (wine.apiBaseUrl) points at it. */
    public static synchronized ApiServer server() {
        if (server == null) {
            server = ApiServer.start(0);
        }
        System.setProperty("wine.apiBaseUrl", server.baseUrl());
        AppConfig.load();
        return server;
    }

    /** Starts the app as the launcher does and lets it run for the given time. */
    public Device start(long millis) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        boot(app);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ActivityInfo activity = app.getPackageManager().resolveActivity(launcher, 0).activityInfo;
        launch(launcher.setClassName(app, activity.targetActivity != null ? activity.targetActivity : activity.name));
        run(millis);
        return this;
    }

    /** The phone starts the app's process (once per run, before the first activity). */
    private void boot(Application app) throws Exception {
        if (booted) {
            return;
        }
        booted = true;
        // an ordinary phone's release build (the app's root check reads the build tags)
        ShadowBuild.setTags(rooted ? "test-keys" : "release-keys");
        // no leak warnings from the framework's CloseGuard in what the device prints (images that fail to load)
        dalvik.system.CloseGuard.setEnabled(false);
        // a phone's screen draws a frame each 16 ms (a layout that asks for another layout waits for the next frame)
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        // a phone's back camera
        android.hardware.Camera.CameraInfo camera = new android.hardware.Camera.CameraInfo();
        camera.facing = android.hardware.Camera.CameraInfo.CAMERA_FACING_BACK;
        org.robolectric.shadows.ShadowCamera.addCameraInfo(0, camera);
        // a phone's Google Maps app, which opens geo: links
        android.content.ComponentName maps = new android.content.ComponentName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
        android.content.IntentFilter geo = new android.content.IntentFilter(Intent.ACTION_VIEW);
        geo.addCategory(Intent.CATEGORY_DEFAULT);
        geo.addDataScheme("geo");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(maps);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(maps, geo);
        freshProcess();
        startProviders(app);
    }

    /**
     * A phone starts the app in a new process, its static state fresh; Robolectric keeps the
     * classes (and their statics) of the tests run before in the same sandbox, so the state that
     * the start depends on is set back here: the session, the app's shared state, the dialog and
     * main-screen flags, the double-tap guard (its clock restarts), the in-app message queue, the bus's sticky events and the
     * process lifecycle's counters.
     */
    private static void freshProcess() throws Exception {
        // Statics outside this list keep the values that earlier tests left, which a new process
        // on a phone would not.
        UserSession.clear();
        AppState.reset();
        AppState.appConfig = null;
        AppState.currentAppIcon = "APP_ICON_DEFAULT";
        AppState.isActive = false;
        AppState.offlineMode = false;
        AppState.resumeState = 0;
        AppState.homeRefreshState = 0;
        AppState.homeLoadedOnce = false;
        AppState.awaitingDeepLinkIntent = false;
        AppState.splashHandled = false;
        AppState.moreMenuOpen = false;
        AppState.reopenMoreMenu = false;
        AppState.loadingLocked = false;
        AppState.checkingInviteCode = false;
        AppState.pendingLoginAction = "";
        GlobalDialogFragment.isShowing = false;
        MainActivity.appCreated = false;
        MyApplication.firstResume = true;
        ClickGuard.lastClickTime = Long.MIN_VALUE / 2;
        PushMessageQueue.messages.clear();
        org.greenrobot.eventbus.EventBus.getDefault().removeAllStickyEvents();
        Object process = androidx.lifecycle.ProcessLifecycleOwner.get();
        for (String counter : new String[] {"mStartedCounter", "mResumedCounter"}) {
            setField(process, counter, 0);
        }
        setField(process, "mPauseSent", true);
        setField(process, "mStopSent", true);
        // the initializers run again at the process start (WorkManager's instance belongs to its application)
        androidx.work.impl.WorkManagerImpl.setDelegate(null);
        for (Class<?> owner : new Class<?>[] {androidx.work.impl.WorkManagerImpl.class, androidx.startup.AppInitializer.class}) {
            Field instance = owner.getDeclaredField(owner == androidx.startup.AppInitializer.class ? "sInstance" : "sDefaultInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    private static void setField(Object owner, String name, Object value) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(owner, value);
    }

    /**
     * As Android does when the app's process starts: creates the content providers that the
     * manifest declares (WorkManager's and the process lifecycle's initializers among them), which
     * Robolectric leaves out.
     */
    @SuppressWarnings("unchecked")
    private static void startProviders(Application app) throws Exception {
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA);
        for (ProviderInfo provider : info.providers == null ? new ProviderInfo[0] : info.providers) {
            Robolectric.buildContentProvider((Class<? extends ContentProvider>) Class.forName(provider.name)).create(provider);
        }
    }

    /** Starts an activity with the given intent, e.g. a link opened from another app. */
    public void launch(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // the screen below pauses, the new one comes up, then the one below stops (its window hidden)
        ActivityController<? extends Activity> below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        boolean cover = below != null && !stopped.contains(below);
        inBackground = false;
        if (cover) {
            below.pause();
        }
        stack.add(Robolectric.buildActivity(type, intent).setup());
        if (cover) {
            stop(below);
        }
    }

    private void stop(ActivityController<? extends Activity> controller) {
        controller.stop();
        controller.get().getWindow().getDecorView().setVisibility(View.INVISIBLE);
        stopped.add(controller);
    }

    /** The activity that comes to the top again: restarted, its window shown. */
    private void uncover(ActivityController<? extends Activity> controller) {
        if (stopped.remove(controller)) {
            controller.get().getWindow().getDecorView().setVisibility(View.VISIBLE);
            controller.restart().resume();
        }
    }

    /** Ends an activity, from whatever state it is in. */
    private void end(ActivityController<? extends Activity> controller) {
        if (!stopped.remove(controller)) {
            controller.pause().stop();
        }
        controller.destroy();
    }

    /** True while an activity of the app is open. */
    public boolean running() {
        return !stack.isEmpty();
    }

    /** Opens a link as another app (a browser, a mail) would: the app's activity that takes it starts. */
    public void open(String link) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent view = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        android.content.pm.ResolveInfo target = app.getPackageManager().resolveActivity(view, 0);
        if (target == null) {
            System.out.println("  (no app opens " + link + ")");
            return;
        }
        boot(app);
        launch(view.setClassName(app, target.activityInfo.name));
        run(500);
    }

    /** The activity on top. */
    public Activity activity() {
        return stack.get(stack.size() - 1).get();
    }

    /** Lets the app run for the given time: the main looper, started and finished activities. */
    public void run(long millis) throws Exception {
        // the time passes for both clocks: the app's timers (the looper's) and the network (the real one)
        long end = System.currentTimeMillis() + millis;
        long appEnd = android.os.SystemClock.uptimeMillis() + millis;
        do {
            // the system's view of the app's process: in the foreground unless the home button put it away
            ((android.app.ActivityManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.ACTIVITY_SERVICE)).getRunningAppProcesses().get(0).importance = inBackground
                    ? android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED : android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            scrollFrame();
            for (View window : windows()) {
                serveMaps(window);
                makeSurfaces(window);
            }
            Intent started;
            while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (started.getComponent() == null || !started.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
                    System.out.println("  (outside the app: " + started + ")");
                    outside.add(started);
                } else if ((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0 && (started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0) {
                    // as Android does: the app's task is emptied and the activity starts in it anew
                    System.out.println("  (opens " + started.getComponent().getShortClassName() + " in a cleared task)");
                    while (!stack.isEmpty()) {
                        end(stack.remove(stack.size() - 1));
                    }
                    launch(started);
                } else if (!deliverToRunning(started)) {
                    System.out.println("  (opens " + started.getComponent().getShortClassName() + ")");
                    launch(started);
                }
            }
            boolean topFinished = false;
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).get().isFinishing()) {
                    topFinished |= i == stack.size() - 1;
                    returnResult(i);
                    end(stack.remove(i));
                }
            }
            if (stack.isEmpty()) {
                System.out.println("  (the app has closed)");
                return;
            }
            if (topFinished && !inBackground) {
                uncover(stack.get(stack.size() - 1));
            }
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end || android.os.SystemClock.uptimeMillis() < appEnd);
    }

    /**
     * As Android does: an intent for a singleTask activity that runs (or, with CLEAR_TOP or for a
     * singleTop activity, one on top) goes to that activity's onNewIntent, the ones above it
     * finishing; tells whether it went there.
     */
    private boolean deliverToRunning(Intent intent) throws Exception {
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0);
        boolean singleTask = info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK || info.launchMode == ActivityInfo.LAUNCH_SINGLE_INSTANCE;
        boolean clearTop = (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0;
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity running = stack.get(i).get();
            if (running.getClass().getName().equals(intent.getComponent().getClassName()) && !running.isFinishing()) {
                boolean onTop = i == stack.size() - 1;
                // Only the manifest launchMode counts here; the intent's FLAG_ACTIVITY_SINGLE_TOP
                // is not read. A standard activity on top therefore gets a new instance, where
                // Android would hand it the intent. With CLEAR_TOP and no SINGLE_TOP flag, Android
                // finishes and recreates a standard-mode target, whereas here it always gets
                // onNewIntent.
                if (!singleTask && !clearTop && !(onTop && info.launchMode == ActivityInfo.LAUNCH_SINGLE_TOP)) {
                    return false;
                }
                while (stack.size() > i + 1) {
                    end(stack.remove(stack.size() - 1));
                }
                System.out.println("  (back to " + intent.getComponent().getShortClassName() + ")");
                inBackground = false;
                stack.get(i).newIntent(intent);
                uncover(stack.get(i));
                return true;
            }
        }
        return false;
    }

    /** Runs the app until the condition holds or the time is up; tells whether it holds. */
    public boolean waitFor(java.util.function.BooleanSupplier condition, long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        long appEnd = android.os.SystemClock.uptimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end && android.os.SystemClock.uptimeMillis() > appEnd) {
                return false;
            }
            run(100);
        }
        return true;
    }

    /** Waits until the text shows on the screen; tells whether it did. */
    public boolean waitForText(String text, long millis) throws Exception {
        return waitFor(() -> screenText().contains(text), millis);
    }

    /** For tests: waits until the text shows, else fails with what the screen shows. */
    public void expect(String text, long millis) throws Exception {
        if (!waitForText(text, millis)) {
            throw new AssertionError("\"" + text + "\" is not on the screen (" + (running() ? activity().getClass().getSimpleName() : "closed") + "):\n" + screenText());
        }
    }

    /** Taps the view with the id name ("id:name") or showing the text, or its nearest clickable parent. */
    public boolean tap(String target) throws Exception {
        View view = find(target);
        while (view != null && !view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        if (view == null) {
            System.out.println("  (nothing to tap: " + target + ")");
            return false;
        }
        // performClick calls the click listener directly. Touch listeners and gesture handling
        // never see the tap, and the listener fires even on a disabled view, which a phone's tap
        // would not click.
        view.performClick();
        run(300);
        return true;
    }

    /** Types the text into the field with the id name ("id:name"), or into the first field inside that view. */
    public boolean type(String target, String text) throws Exception {
        View field = find(target);
        if (field instanceof ViewGroup && !(field instanceof TextView)) {
            field = firstField((ViewGroup) field);
        }
        if (!(field instanceof TextView)) {
            System.out.println("  (no field: " + target + ")");
            return false;
        }
        ((TextView) field).setText(text);
        run(100);
        return true;
    }

    private static View firstField(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            View found = child instanceof EditText ? child : child instanceof ViewGroup ? firstField((ViewGroup) child) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * The phone loses its network (Wi-Fi and mobile data) or gets it back: the system says so, and
     * while it is gone the app's requests fail as on a phone (its open connections close, and the
     * API server can't be reached: the app's setting points at a port of this machine where
     * nothing answers).
     */
    public void network(boolean on) throws Exception {
        android.net.ConnectivityManager manager = (android.net.ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        if (network == null) {
            network = manager.getActiveNetworkInfo();
        }
        shadowOf(manager).setActiveNetworkInfo(on ? network : null);
        app.wine.core.util.ApiClient.getInstance(null).client.connectionPool().evictAll();
        if (on) {
            server();
        } else {
            try (java.net.ServerSocket closed = new java.net.ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress())) {
                System.setProperty("wine.apiBaseUrl", "http://127.0.0.1:" + closed.getLocalPort() + "/rest/v1/");
            }
            AppConfig.load();
        }
        run(300);
    }

    /** The home button: the app's screens go to the background (and come back with resume()). */
    public void home() throws Exception {
        ActivityController<? extends Activity> top = stack.get(stack.size() - 1);
        if (!stopped.contains(top)) {
            top.pause();
            stop(top);
        }
        inBackground = true;
        run(1000);
    }

    /** The app is brought back from the background. */
    public void resume() throws Exception {
        inBackground = false;
        uncover(stack.get(stack.size() - 1));
        run(500);
    }

    /** The back key, to the top window (a dialog closes if it may, else the activity goes back). */
    public void back() throws Exception {
        List<View> windows = windows();
        View top = windows.get(windows.size() - 1);
        if (top == activity().getWindow().getDecorView()) {
            // onBackPressed is called directly, so the activity's dispatchKeyEvent, onKeyDown and
            // onKeyUp overrides don't see this back key, unlike the phone's back button.
            activity().onBackPressed();
        } else {
            top.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
            top.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        }
        run(300);
    }

    /**
     * Lets the app's requests still on their way come back (for up to 5 s), then destroys what is
     * still running, so that nothing of this run reaches the app's bus later (in another test).
     */
    public void close() {
        try {
            okhttp3.Dispatcher requests = app.wine.core.util.ApiClient.getInstance(null).client.dispatcher();
            long end = System.currentTimeMillis() + 5000;
            while (running() && requests.runningCallsCount() + requests.queuedCallsCount() > 0 && System.currentTimeMillis() < end) {
                run(50);
            }
            shadowOf(Looper.getMainLooper()).idle();
            // the process ends: the observers of its background/foreground changes go with it, and
            // the app that the next test makes starts as a new process's does (not in the foreground)
            androidx.lifecycle.LifecycleRegistry process = (androidx.lifecycle.LifecycleRegistry) androidx.lifecycle.ProcessLifecycleOwner.get().getLifecycle();
            setField(process, "mObserverMap", new androidx.arch.core.internal.FastSafeIterableMap<>());
            process.setCurrentState(androidx.lifecycle.Lifecycle.State.CREATED);
            MyApplication.firstResume = true;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> controller = stack.remove(i);
            if (!controller.get().isDestroyed()) {
                end(controller);
            }
        }
    }

    /** The windows on the screen, the top one last. */
    @SuppressWarnings("unchecked")
    public static List<View> windows() throws Exception {
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Object instance = global.getMethod("getInstance").invoke(null);
        Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        List<View> shown = new ArrayList<>();
        for (View view : (List<View>) views.get(instance)) {
            if (view.isShown()) {
                shown.add(view);
            }
        }
        // as the window manager stacks them: an activity's own window under its dialogs and popups,
        // whichever came first
        shown.sort(java.util.Comparator.comparingInt(view -> view.getLayoutParams() instanceof android.view.WindowManager.LayoutParams
                && ((android.view.WindowManager.LayoutParams) view.getLayoutParams()).type == android.view.WindowManager.LayoutParams.TYPE_BASE_APPLICATION ? 0 : 1));
        return shown;
    }

    /** The view with the id name ("id:name") or showing the text, in the top window. */
    public View find(String target) throws Exception {
        // as on a phone, only the top window takes taps: an open dialog must be answered first
        List<View> windows = windows();
        if (windows.isEmpty()) {
            return null;
        }
        View top = windows.get(windows.size() - 1);
        return target.startsWith("id:") ? findId(top, target.substring(3))
                : findText(top, target.startsWith("text:") ? target.substring(5) : target);
    }

    private static View findId(View root, String name) {
        int id = root.getResources().getIdentifier(name, "id", root.getContext().getPackageName());
        return id == 0 ? null : findShown(root, id);
    }

    private static View findShown(View view, int id) {
        if (!onScreen(view)) {
            return null;
        }
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findShown(group.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View findText(View view, String text) {
        if (!onScreen(view)) {
            return null;
        }
        // an empty field shows its hint, which a user taps as its text
        CharSequence shown = view instanceof TextView ? ((TextView) view).getText() : null;
        if (shown != null && shown.length() == 0) {
            shown = ((TextView) view).getHint();
        }
        if (shown != null && shown.toString().trim().equalsIgnoreCase(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The visible text of every window, a line a view, with the view's id name before it. */
    public String screenText() {
        StringBuilder text = new StringBuilder();
        try {
            for (View window : windows()) {
                if (text.length() > 0 || !(window.getLayoutParams() instanceof android.view.WindowManager.LayoutParams)
                        || ((android.view.WindowManager.LayoutParams) window.getLayoutParams()).type != android.view.WindowManager.LayoutParams.TYPE_BASE_APPLICATION) {
                    text.append("  --- ").append(window.getClass().getSimpleName()).append(" window\n");
                }
                collect(window, text);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return text.toString();
    }

    /** Shown and inside its window: what is scrolled or paged out of the window isn't on the screen. */
    private static boolean onScreen(View view) {
        return view.isShown() && view.getGlobalVisibleRect(new android.graphics.Rect());
    }

    private static void collect(View view, StringBuilder text) {
        if (!onScreen(view)) {
            return;
        }
        if (view instanceof TextView) {
            TextView field = (TextView) view;
            String shown = field.getText().toString().trim();
            if (shown.isEmpty() && view instanceof EditText && field.getHint() != null) {
                shown = "(" + field.getHint() + ")";
            }
            if (!shown.isEmpty()) {
                String id = view.getId() > 0 && view.getId() >>> 24 == 0x7f ? idName(view) : "";
                text.append("  ").append(id).append(shown.replace('\n', ' ')).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), text);
            }
        }
    }

    /** Saves a picture of the top window as a PNG file. */
    public void savePicture(File png) throws Exception {
        List<View> windows = windows();
        View window = windows.get(windows.size() - 1);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, window.getWidth()), Math.max(1, window.getHeight()), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        window.draw(new Canvas(bitmap));
        try (FileOutputStream stream = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }

    /**
     * As tap, but takes the last match: pages opened over one another in a container cover those
     * under them, and a phone's tap reaches the top one (the one drawn last).
     */
    public boolean tapTop(String target) throws Exception {
        View view = null;
        List<View> windows = windows();
        for (int i = windows.size() - 1; i >= 0 && view == null; i--) {
            view = findLast(windows.get(i), target);
        }
        while (view != null && !view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        if (view == null) {
            System.out.println("  (nothing to tap: " + target + ")");
            return false;
        }
        view.performClick();
        run(300);
        return true;
    }

    private static View findLast(View view, String target) {
        if (view instanceof ViewGroup && onScreen(view)) {
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View found = findLast(((ViewGroup) view).getChildAt(i), target);
                if (found != null) {
                    return found;
                }
            }
        }
        // the children hold no match: only the view itself can
        return target.startsWith("id:") ? findId(view, target.substring(3))
                : findText(view, target.startsWith("text:") ? target.substring(5) : target);
    }

    /**
     * What a phone's drawn frame does that Robolectric's frames don't: views that scroll by a
     * scroller (a pager turning to a tab) move on (computeScroll), so the screen shows where they are.
     */
    private static void scrollFrame() throws Exception {
        for (View window : windows()) {
            computeScroll(window);
        }
    }

    private static void computeScroll(View view) {
        view.computeScroll();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                computeScroll(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /**
     * The phone's map service (Google Play services, which Robolectric's phone lacks): a MapView on
     * the screen that the app asked for its map (getMapAsync) hands the app's callbacks its stand-in
     * map, in place of the message that Play services are missing.
     */
    @SuppressWarnings("unchecked")
    private void serveMaps(View view) throws Exception {
        if (view instanceof com.google.android.gms.maps.MapView && onScreen(view)) {
            Object helper = fieldOfType(view, com.google.android.gms.dynamic.DeferredLifecycleHelper.class);
            List<com.google.android.gms.maps.OnMapReadyCallback> asked = (List<com.google.android.gms.maps.OnMapReadyCallback>) fieldOfType(helper, List.class);
            if (!asked.isEmpty()) {
                ((ViewGroup) view).removeAllViews();
                FakeGoogleMap map = maps.computeIfAbsent(view, mapView -> new FakeGoogleMap());
                List<com.google.android.gms.maps.OnMapReadyCallback> callbacks = new ArrayList<>(asked);
                asked.clear();
                for (com.google.android.gms.maps.OnMapReadyCallback callback : callbacks) {
                    callback.onMapReady(map.map);
                }
            }
        } else if (view instanceof ViewGroup && onScreen(view)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                serveMaps(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** A phone makes the surface of a SurfaceView on the screen (the camera's preview) and tells its holder's callbacks; Robolectric doesn't. */
    private void makeSurfaces(View view) {
        if (view instanceof android.view.SurfaceView && view.isShown() && !surfaces.contains(view)) {
            android.view.SurfaceHolder holder = ((android.view.SurfaceView) view).getHolder();
            java.util.Set<android.view.SurfaceHolder.Callback> callbacks = shadowOf((android.view.SurfaceView) view).getFakeSurfaceHolder().getCallbacks();
            if (!callbacks.isEmpty()) {
                surfaces.add(view);
                for (android.view.SurfaceHolder.Callback callback : new ArrayList<>(callbacks)) {
                    // Only surfaceCreated is called, once per view for as long as the view lives.
                    // Android follows it with surfaceChanged, calls surfaceDestroyed when the view
                    // hides and makes the surface again when it shows.
                    callback.surfaceCreated(holder);
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                makeSurfaces(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** The value of the owner's own field of the given type. */
    private static Object fieldOfType(Object owner, Class<?> type) throws Exception {
        for (Field field : owner.getClass().getDeclaredFields()) {
            if (type.isAssignableFrom(field.getType())) {
                field.setAccessible(true);
                return field.get(owner);
            }
        }
        throw new NoSuchFieldException(type.getName());
    }

    /** As Android does: an activity started for a result gives its result to the one below as it finishes. */
    private void returnResult(int i) {
        Activity done = stack.get(i).get();
        // The result goes to the activity just below, and only when a result intent was set.
        // Android gives it to the activity that asked for it, and also without data, for example
        // RESULT_CANCELED after back, or a code set without an intent.
        if (i > 0 && shadowOf(done).getResultIntent() != null) {
            try {
                shadowOf(stack.get(i - 1).get()).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
            } catch (RuntimeException notAskedFor) {
                // not started for a result
            }
        }
    }

    /** The user answers the permission question the top screen asked last: allow, or deny. */
    public void answerPermissions(boolean allow) throws Exception {
        Activity top = activity();
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(top).getLastRequestedPermission();
        int[] results = new int[asked.requestedPermissions.length];
        java.util.Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (allow) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        }
        top.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
        run(300);
    }

    /** The phone's GPS finds where it is: each screen's location listeners hear the fix. */
    public void locate(double latitude, double longitude) throws Exception {
        android.location.Location here = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        here.setAccuracy(10);
        here.setTime(System.currentTimeMillis());
        here.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        List<android.content.Context> contexts = new ArrayList<>();
        contexts.add(RuntimeEnvironment.getApplication());
        for (ActivityController<? extends Activity> controller : stack) {
            contexts.add(controller.get());
        }
        for (android.content.Context context : contexts) {
            shadowOf((android.location.LocationManager) context.getSystemService(android.content.Context.LOCATION_SERVICE)).simulateLocation(here);
        }
        run(300);
    }

    /**
     * Draws the screen once, as a phone does each frame (Robolectric doesn't): what moves only when
     * drawn, such as a pager turning to a tapped tab, moves on.
     */
    public void draw() throws Exception {
        for (View window : windows()) {
            window.draw(new Canvas(Bitmap.createBitmap(Math.max(1, window.getWidth()), Math.max(1, window.getHeight()), Bitmap.Config.ARGB_8888)));
        }
        run(100);
    }

    /** The system's job scheduler runs the app's pending jobs (WorkManager's work) as it does when they are due. */
    public void runJobs() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Every pending job starts now, whatever its delay or constraints, whereas JobScheduler
        // waits until they are met.
        for (android.app.job.JobInfo job : app.getSystemService(android.app.job.JobScheduler.class).getAllPendingJobs()) {
            androidx.work.impl.WorkManagerImpl.getInstance(app).startWork(job.getExtras().getString("EXTRA_WORK_SPEC_ID"));
        }
        run(500);
    }

    /** The user picks an item (a photo) in the other app that the app opened last: it comes back to the app as the result. */
    public void pick(android.net.Uri item) throws Exception {
        shadowOf(activity()).receiveResult(outside.get(outside.size() - 1), Activity.RESULT_OK, new Intent().setData(item));
        run(500);
    }

    /** A code is held up to the camera: the QR scanner on the screen decodes it. */
    public void showToCamera(String code) throws Exception {
        if (find("id:zxing_barcode_scanner") == null) {
            showToCardScanner(code);
            return;
        }
        com.journeyapps.barcodescanner.BarcodeView scanner = ((com.journeyapps.barcodescanner.DecoratedBarcodeView) find("id:zxing_barcode_scanner")).getBarcodeView();
        Field callback = com.journeyapps.barcodescanner.BarcodeView.class.getDeclaredField("callback");
        callback.setAccessible(true);
        ((com.journeyapps.barcodescanner.BarcodeCallback) callback.get(scanner)).barcodeResult(
                new com.journeyapps.barcodescanner.BarcodeResult(new com.google.zxing.Result(code, null, null, com.google.zxing.BarcodeFormat.QR_CODE), null));
        run(500);
    }

    /** The card scanner's camera (ScanActivity) gives its next preview frame: grey, the code in the scanner's square. */
    private void showToCardScanner(String code) throws Exception {
        app.wine.core.scanner.camera.CameraManager camera = app.wine.core.scanner.camera.CameraManager.instance;
        if (camera == null || camera.camera == null) {
            System.out.println("  (no camera open)");
            return;
        }
        int width = camera.previewResolution.x;
        byte[] frame = new byte[width * camera.previewResolution.y * 3 / 2];
        java.util.Arrays.fill(frame, (byte) 200);
        android.graphics.Rect square = camera.getPreviewRect();
        int side = Math.min(square.width(), square.height());
        com.google.zxing.common.BitMatrix qr = new com.google.zxing.qrcode.QRCodeWriter().encode(code, com.google.zxing.BarcodeFormat.QR_CODE, side, side);
        for (int y = 0; y < side; y++) {
            for (int x = 0; x < side; x++) {
                frame[(square.top + y) * width + square.left + x] = qr.get(x, y) ? 0 : (byte) 255;
            }
        }
        shadowOf(camera.camera).invokePreviewCallback(frame);
        run(500);
    }

    /** "[name] " of the view's id, or "" for an id that is no resource (one the code made up). */
    private static String idName(View view) {
        try {
            return "[" + view.getResources().getResourceEntryName(view.getId()) + "] ";
        } catch (android.content.res.Resources.NotFoundException e) {
            return "";
        }
    }
}
