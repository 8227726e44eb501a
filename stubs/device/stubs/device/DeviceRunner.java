/*
 * The start (tools/start.sh): runs the app on the device stand-in (Device) from its launcher
 * activity and plays a file of typed commands, one a line:
 *
 *   tap id:<view id name>      tap the view with that id (or its nearest clickable parent)
 *   tap text:<text>            tap the view showing that text
 *   type id:<view id name> <text>   type text into that field
 *   back                       press back
 *   home                       press the home button (the app goes to the background)
 *   allow | deny               answer the permission question the app asked last (location, camera)
 *   open <link>                open a link from another app (ww://section=TYPE&target=ID, https://...)
 *   camera <text>              hold a QR code of the text up to the camera (the scanner on the screen)
 *   wait <milliseconds>        let the app run (network replies, timers)
 *   network off | network on   the phone loses its network (the app's requests fail) or gets it back
 *   config <category> <key> <value>   the back office sets an app config entry on the API server
 *                              (lines before the first other command take effect before the start)
 *   show                       draw the screen, print its visible text and save a PNG of it
 *   # ...                      a comment
 *
 * -Ddevice.script=<file> names the command file, -Ddevice.out=<folder> where the PNGs go.
 */
package stubs.device;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = Device.PHONE)
public class DeviceRunner {
    private static stubs.apiserver.ApiServer server;
    private final Device device = new Device();
    private File out;
    private int screens;

    @BeforeClass
    public static void startServer() {
        server = Device.server();
    }

    @Test
    public void run() throws Exception {
        String script = System.getProperty("device.script");
        out = new File(System.getProperty("device.out", "target/device"));
        out.mkdirs();
        boolean started = false;
        for (String line : script == null ? new ArrayList<String>() : Files.readAllLines(new File(script).toPath(), StandardCharsets.UTF_8)) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            String[] words = line.split(" ", 2);
            String arg = words.length > 1 ? words[1] : "";
            if (!started && !words[0].equals("config")) {
                started = start();
            }
            System.out.println("> " + line);
            switch (words[0]) {
                case "config":
                    String[] entry = arg.split(" ", 3);
                    server.setConfig(entry[0], entry[1], entry.length > 2 ? entry[2] : "");
                    break;
                case "network":
                    device.network(arg.equals("on"));
                    break;
                case "tap":
                    device.tap(arg);
                    break;
                case "type":
                    String[] target = arg.split(" ", 2);
                    device.type(target[0], target.length > 1 ? target[1] : "");
                    break;
                case "back":
                    device.back();
                    break;
                case "home":
                    device.home();
                    break;
                case "allow":
                case "deny":
                    device.answerPermissions(words[0].equals("allow"));
                    break;
                case "open":
                    device.open(arg);
                    break;
                case "camera":
                    device.showToCamera(arg);
                    break;
                case "wait":
                    device.run(Long.parseLong(arg));
                    break;
                case "show":
                    show();
                    break;
                default:
                    System.out.println("  (unknown command)");
            }
        }
        if (!started) {
            start();
        }
    }

    /** The app starts from the launcher; its first screen is shown. */
    private boolean start() throws Exception {
        device.start(1500);
        show();
        return true;
    }

    private void show() throws Exception {
        if (!device.running()) {
            System.out.println("  (the app has closed)");
            return;
        }
        // a phone draws every frame: what moves only as it is drawn (a checkbox's tick) has moved on
        // by the time the user looks
        device.draw();
        device.run(400);
        System.out.println("=== screen " + (++screens) + ": " + device.activity().getClass().getSimpleName());
        System.out.print(device.screenText());
        File png = new File(out, "screen-" + screens + ".png");
        device.savePicture(png);
        System.out.println("=== saved " + png.getPath());
    }
}
