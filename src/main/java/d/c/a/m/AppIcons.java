/*
 * Lists the launcher icon alias names in one fixed list.
 */
package d.c.a.m;

import java.util.Arrays;
import java.util.List;

/**
 * The launcher icons: each name is an activity-alias "com.zenronix.wine." + name in the manifest,
 * one enabled at a time (MyApplication switches them when the app goes to the background).
 */
public class AppIcons {
    /**
     * Arrays.asList gives a fixed-size list: entries can be replaced but not added or removed, so
     * a new icon means editing this line.
     */
    public static final List<String> allIcons = Arrays.asList("APP_ICON_DEFAULT", "APP_ICON_XMAS_STYLE1",
            "APP_ICON_XMAS_STYLE2", "APP_ICON_XMAS_STYLE3", "APP_ICON_XMAS_STYLE4", "APP_ICON_CNY", "APP_ICON_NEWYEAR");
}
