/*
 * The device's stand-in: runs the app under Robolectric from its launcher activity, against the local
 * API server (stubs.apiserver) started in-process, and plays a file of typed commands, one a line:
 *
 *   tap id:<view id name>      tap the view with that id (or its nearest clickable parent)
 *   tap text:<text>            tap the view showing that text
 *   type id:<view id name> <text>   type text into that field
 *   back                       press back
 *   wait <milliseconds>        let the app run (network replies, timers)
 *   show                       print the screen's visible text and save a PNG of it
 *   # ...                      a comment
 *
 * Started by tools/start.sh (see the README): -Ddevice.script=<file> -Ddevice.out=<folder for PNGs>.
 */
package stubs.device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubs.apiserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DeviceRunner {
    private static ApiServer server;
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private int screens;

    @BeforeClass
    public static void startServer() {
        server = ApiServer.start(0);
        System.setProperty("wine.apiBaseUrl", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void run() throws Exception {
        String script = System.getProperty("device.script");
        File out = new File(System.getProperty("device.out", "target/device"));
        out.mkdirs();
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(launcher, 0);
        ActivityInfo activity = info.activityInfo;
        String name = activity.targetActivity != null ? activity.targetActivity : activity.name;
        System.out.println("> start " + name);
        launch(launcher.setClassName(app, name));
        run(1500);
        show(out);
        if (script == null) {
            return;
        }
        for (String line : Files.readAllLines(new File(script).toPath(), StandardCharsets.UTF_8)) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            String[] words = line.split(" ", 2);
            String arg = words.length > 1 ? words[1] : "";
            switch (words[0]) {
                case "tap":
                    View view = find(arg);
                    while (view != null && !view.isClickable() && view.getParent() instanceof View) {
                        view = (View) view.getParent();
                    }
                    if (view == null) {
                        System.out.println("  (nothing to tap: " + arg + ")");
                    } else {
                        view.performClick();
                    }
                    run(300);
                    break;
                case "type":
                    String[] target = arg.split(" ", 2);
                    View field = find(target[0]);
                    if (field instanceof TextView) {
                        ((TextView) field).setText(target.length > 1 ? target[1] : "");
                    } else {
                        System.out.println("  (no field: " + target[0] + ")");
                    }
                    run(100);
                    break;
                case "back":
                    top().get().onBackPressed();
                    run(300);
                    break;
                case "wait":
                    run(Long.parseLong(arg));
                    break;
                case "show":
                    show(out);
                    break;
                default:
                    System.out.println("  (unknown command)");
            }
        }
    }

    private void launch(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        stack.add(Robolectric.buildActivity(type, intent).setup());
    }

    private ActivityController<? extends Activity> top() {
        return stack.get(stack.size() - 1);
    }

    /** Lets the app run for the given time: the main looper, started and finished activities. */
    private void run(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Intent started;
            while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (started.getComponent() == null) {
                    System.out.println("  (outside the app: " + started + ")");
                } else {
                    System.out.println("  (opens " + started.getComponent().getShortClassName() + ")");
                    launch(started);
                }
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).get().isFinishing()) {
                    stack.remove(i).pause().stop().destroy();
                }
            }
            if (stack.isEmpty()) {
                System.out.println("  (the app has closed)");
                return;
            }
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
    }

    /** The windows on the screen, the top one last. */
    @SuppressWarnings("unchecked")
    private static List<View> windows() throws Exception {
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
        return shown;
    }

    private View find(String target) throws Exception {
        List<View> windows = windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View found = target.startsWith("id:") ? findId(windows.get(i), target.substring(3)) : findText(windows.get(i), target.substring(target.indexOf(':') + 1));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View findId(View view, String name) {
        int id = view.getResources().getIdentifier(name, "id", view.getContext().getPackageName());
        View found = id == 0 ? null : view.findViewById(id);
        return found != null && found.isShown() ? found : null;
    }

    private static View findText(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().equalsIgnoreCase(text)) {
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

    private void show(File out) throws Exception {
        System.out.println("=== screen " + (++screens) + ": " + top().get().getClass().getSimpleName());
        List<View> windows = windows();
        for (View window : windows) {
            print(window);
        }
        View window = windows.get(windows.size() - 1);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, window.getWidth()), Math.max(1, window.getHeight()), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        window.draw(new Canvas(bitmap));
        File png = new File(out, "screen-" + screens + ".png");
        try (FileOutputStream stream = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("=== saved " + png.getPath());
    }

    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String shown = text.getText().toString().trim();
            if (shown.isEmpty() && view instanceof EditText && text.getHint() != null) {
                shown = "(" + text.getHint() + ")";
            }
            if (!shown.isEmpty()) {
                String id = view.getId() > 0 && view.getId() >>> 24 == 0x7f ? "[" + view.getResources().getResourceEntryName(view.getId()) + "] " : "";
                System.out.println("  " + id + shown.replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
