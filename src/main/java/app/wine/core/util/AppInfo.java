/*
 * Holds the app's version string in one mutable static field that other code reads directly.
 */
package app.wine.core.util;

/**
 * The app's version, as the screens and the update check read it.
 */
public class AppInfo {
    public static String version = "1.30.9";
}
