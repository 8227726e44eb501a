/*
 * Formats the current time in a pattern chosen by the caller.
 */
package d.c.a.m;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers.
 */
public class DateUtils {

    /** The current date and time written in the given pattern. */
    public static String getCurrentDateTime(String pattern) {
        // A new formatter is made per call because SimpleDateFormat is not thread-safe; the
        // English locale keeps month names fixed.
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(new Date());
    }
}
