/*
 * Checks that ShareUtils turns the app's three language codes into the locale a localized Context
 * carries, and that a chosen code is saved and mirrored into AppState. shownIn builds a localized
 * Context for a code and reads back the first locale of its configuration, so each assertion
 * compares what a screen would actually get.
 */
package b.b0;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

import app.wine.core.util.AppState;

/** The EN / TC / SC language codes and the locales the app's screens get. */
@RunWith(RobolectricTestRunner.class)
public class LanguageTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Reads index 0 of the locale list because a localized configuration puts the chosen language
     * first.
     */
    private Locale shownIn(String language) {
        return ShareUtils.localizedContext(context, language).getResources().getConfiguration().getLocales().get(0);
    }

    @Test
    public void codesMapToEnglishTaiwanAndChina() {
        assertEquals(Locale.ENGLISH, shownIn("EN"));
        assertEquals(Locale.TAIWAN, shownIn("TC"));
        assertEquals(Locale.CHINA, shownIn("SC"));
    }

    @Test
    public void chosenLanguageIsSavedForTheNextStart() {
        ShareUtils.setLanguage(context, "TC");
        assertEquals("TC", ShareUtils.savedLanguage(context));
        assertEquals("TC", AppState.language);
        // Feeds the saved code back through localizedContext, as a restart would, so the whole
        // round trip ends at the Taiwan locale.
        assertEquals(Locale.TAIWAN, ShareUtils.localizedContext(context, ShareUtils.savedLanguage(context)).getResources().getConfiguration().getLocales().get(0));
    }
}
