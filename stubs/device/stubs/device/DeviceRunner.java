/*
 * The start (tools/start.sh): runs the app on the device stand-in (Device) from its launcher
 * activity and plays a file of typed commands, one a line:
 *
 *   tap id:<view id name>      tap the view with that id (or its nearest clickable parent)
 *   tap text:<text>            tap the view showing that text
 *   type id:<view id name> <text>   type text into that field
 *   back                       press back
 *   home                       press the home button (the app goes to the background)
 *   open <link>                open a link from another app (ww://section=TYPE&target=ID, https://...)
 *   camera <text>              hold a QR code of the text up to the camera (the scanner on the screen)
 *   allow | deny               answer the permission question the screen asked last
 *   wait <milliseconds>        let the app run (network replies, timers)
 *   show                       print the screen's visible text and save a PNG of it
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

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = Device.PHONE)
public class DeviceRunner {
    private final Device device = new Device();
    private File out;
    private int screens;

    @BeforeClass
    public static void startServer() {
        Device.server();
    }

    @Test
    public void run() throws Exception {
        String script = System.getProperty("device.script");
        out = new File(System.getProperty("device.out", "target/device"));
        out.mkdirs();
        device.start(1500);
        show();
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
                case "open":
                    device.open(arg);
                    break;
                case "camera":
                    device.showToCamera(arg);
                    break;
                case "allow":
                case "deny":
                    device.answerPermissions(words[0].equals("allow"));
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
    }

    private void show() throws Exception {
        if (!device.running()) {
            System.out.println("  (the app has closed)");
            return;
        }
        System.out.println("=== screen " + (++screens) + ": " + device.activity().getClass().getSimpleName());
        System.out.print(device.screenText());
        File png = new File(out, "screen-" + screens + ".png");
        device.savePicture(png);
        System.out.println("=== saved " + png.getPath());
    }
}
