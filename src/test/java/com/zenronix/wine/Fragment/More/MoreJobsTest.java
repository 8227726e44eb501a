/*
 * Drives the app end to end on a simulated phone and checks the screen text, the intents sent out,
 * what the web views load and the member data the API server keeps. Every test begins logged out
 * with the tutorial marked as seen, and the device is closed after it. The helpers build on each
 * other: start answers the first prompt, logIn builds on start, and tap spaces taps out so that
 * the app's tap limit does not drop them. The tutorial tests turn the tutorial back on themselves.
 */
package com.zenronix.wine.Fragment.More;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.lannorix.hawk.Hawk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

import app.wine.core.util.AppState;
import app.wine.core.util.UserSession;
import stubs.apiserver.ApiServer;
import stubs.device.Device;

/** The More menu's and the start's jobs (settings, language, preferences, contact us, web page, tutorial, splash ad) from the start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Device.PHONE)
public class MoreJobsTest {
    /**
     * The same server the app talks to, so a test can read back what a tap sent (the language
     * choice) and publish data before the start (the splash banner).
     */
    private final ApiServer server = Device.server();
    private final Device device = new Device();

    @Before
    public void loggedOutAndTutorialSeen() {
        // Clearing the session and the app state makes every test begin logged out, whatever ran
        // before it; the Hawk flag skips the first-start tutorial.
        UserSession.clear();
        AppState.reset();
        Hawk.put("SHOW_TUTORIAL_ALREADY", true);
    }

    @After
    public void close() {
        // Runs after every test, failed ones included, so one test's device never leaks into the
        // next.
        device.close();
    }

    /** Taps a moment after the last tap (the app ignores a tap within 500 ms of the one before), on the page on top. */
    private void tap(String target) throws Exception {
        // Advancing 500 ms first keeps two taps in a row from falling inside the app's tap limit,
        // where the second would be ignored.
        device.run(500);
        device.tapTop(target);
    }

    private void start() throws Exception {
        device.start(1000);
        // Waits up to 10 s for the main screen, then answers "No" to the prompt the start shows.
        device.expect("Redeem your points", 10000);
        device.tap("No");
    }

    private void logIn() throws Exception {
        start();
        // The bmb_3 tab leads to My Account, where "Log in" is offered while logged out.
        tap("id:bmb_3");
        tap("Log in");
        device.type("id:edtwhUsername", "alice@example.com");
        device.type("id:edtwhPassword", "Wine1234");
        tap("id:gbtnLogin");
        // The greeting shows only once the server has accepted the login, so later steps run as
        // the logged-in member.
        device.expect("Welcome back,", 5000);
    }

    private View find(String target) {
        try {
            // Turns Device.find's checked exception into an unchecked one, so the lambda in the
            // splash-ad wait and plain assertions can call it.
            return device.find(target);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void languageChangesTheScreensAndTellsTheServer() throws Exception {
        logIn();
        tap("id:bmb_4");
        tap("Settings");
        tap("id:gtvLanguage");
        tap("id:rlTC");
        // The member's stored profile already holds "zt" right after the tap, so choosing a
        // language for a logged-in member also updates the server.
        assertEquals("zt", server.member("alice@example.com").getAsJsonObject("profile").get("preferLanguage").getAsString());
        // Two backs close the language page and the settings page.
        device.back();
        device.back();
        // the More menu and the tabs now show traditional Chinese
        tap("id:bmb_4");
        device.expect("設定", 3000);
        device.expect("主頁", 3000);
    }

    @Test
    public void eachLanguageChosenShowsAtOnceInTheTabs() throws Exception {
        // Logged out this time: the tabs change with no server profile involved.
        start();
        tap("id:bmb_4");
        tap("Settings");
        tap("id:gtvLanguage");
        tap("id:rlTC");
        device.expect("主頁", 3000);
        // Choosing a second language right away replaces the first at once, in the tabs and on the
        // language page.
        tap("id:rlSC");
        device.expect("主页", 3000);
        device.expect("语言", 1000);
    }

    @Test
    public void preferencesKeepTheirAnswersWithinMinAndMax() throws Exception {
        logIn();
        tap("id:bmb_4");
        tap("My Preferences");
        tap("Which wines do you enjoy?");
        // a mandatory question needs its minimum
        tap("id:gbtnDone");
        device.expect("Please choose more answers.", 3000);
        tap("OK");
        // Red and White together reach the minimum, so the next Done closes the question.
        tap("Red");
        tap("White");
        tap("id:gbtnDone");
        // a single-answer question takes no second answer
        tap("How much do you usually spend on a bottle?");
        tap("Under $200");
        // A second answer on a single-answer question is refused with a dialog, and the first
        // answer stays.
        tap("Over $500");
        device.expect("You have chosen more answers than allowed.", 3000);
        tap("OK");
        tap("id:gbtnDone");
        // gbtnDone closes one question and gbDone saves the whole page to the server.
        tap("id:gbDone");
        device.expect("Your preferences have been saved.", 5000);
        tap("OK");
        // the page opened again loads them from the server
        device.back();
        tap("id:bmb_4");
        tap("My Preferences");
        // The reopened page lists the saved answers joined with ", ".
        device.expect("Red, White", 5000);
        device.expect("Under $200", 3000);
    }

    @Test
    public void contactUsWritesAnEmail() throws Exception {
        start();
        tap("id:bmb_4");
        tap("Contact Us");
        device.expect("18/F, 1 Example Street", 3000);
        tap("id:tvEmail");
        // device.outside collects the intents the app sent out; the first one wraps the mail
        // intent in its EXTRA_INTENT.
        Intent mail = device.outside.get(0).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:service@wine.example", mail.getDataString());
    }

    /** The data or page that the web view drawn last (the page on top) shows. */
    private String webPage() {
        // The shadow is checked in this order: data loaded with a base URL, then plain data, then
        // the URL. The blog, for one, loads a URL, so both data fields are null and the URL is
        // returned.
        WebView web = lastWebView(device.activity().getWindow().getDecorView());
        ShadowWebView shadow = shadowOf(web);
        return shadow.getLastLoadDataWithBaseURL() != null ? shadow.getLastLoadDataWithBaseURL().data
                : shadow.getLastLoadData() != null ? shadow.getLastLoadData().data : shadow.getLastLoadedUrl();
    }

    private static WebView lastWebView(View view) {
        // Depth first: a WebView found later in a child overwrites the earlier one, so the last
        // one in drawing order wins; null when there is none.
        WebView found = view instanceof WebView ? (WebView) view : null;
        // The instanceof test in the condition keeps the loop from running on a view that is not a
        // group.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView inner = lastWebView(((ViewGroup) view).getChildAt(i));
            found = inner != null ? inner : found;
        }
        return found;
    }

    @Test
    public void settingsShowTheTermsThePrivacyPolicyAndTheTutorial() throws Exception {
        start();
        tap("id:bmb_4");
        tap("Settings");
        tap("id:gtvTAndC");
        assertTrue(webPage().contains("Membership points are valid until 31 December"));
        device.back();
        tap("id:gtvPrivacy");
        assertTrue(webPage().contains("We keep your personal data safe"));
        device.back();
        tap("id:gtvTutorial");
        // Two taps reach the tutorial's last page; a third on that page closes the tutorial.
        tap("id:cbTopButton");
        tap("id:cbTopButton");
        device.expect("Your membership card is always in your pocket.", 3000);
        tap("id:cbTopButton");
        assertFalse(device.screenText().contains("Your membership card is always in your pocket."));
    }

    /** A first start: the tutorial shows, and its last page is reached. */
    private void tutorialsLastPage() throws Exception {
        // False makes this start show the tutorial instead of the main screen.
        Hawk.put("SHOW_TUTORIAL_ALREADY", false);
        device.start(1000);
        // Waits up to 10 s for the tutorial's first page, then answers the start prompt.
        device.expect("Share points and wines with your friends.", 10000);
        tap("No");
        tap("id:cbTopButton");
        tap("id:cbTopButton");
    }

    @Test
    public void theTutorialAtTheFirstStartLeadsToTheLogin() throws Exception {
        tutorialsLastPage();
        tap("Sign in now");
        device.expect("Forgot password?", 3000);
        // Leaving the tutorial through sign-in marks it as seen.
        assertTrue(Hawk.get("SHOW_TUTORIAL_ALREADY", false));
        // one login page: back leads to the main screen, and no other opens
        device.run(1500);
        device.back();
        device.run(1500);
        device.expect("Redeem your points", 1000);
        assertFalse(device.screenText().contains("Forgot password?"));
    }

    @Test
    public void theTutorialsJoinNowOpensTheJoinPageOnce() throws Exception {
        tutorialsLastPage();
        tap("Join now");
        device.run(1500);
        // gbtnWithoutMemberCard shows only on the join page.
        assertTrue(device.find("id:gbtnWithoutMemberCard") != null);
        // back leads to the main screen, and no login or join page opens later (leaving the search page)
        device.back();
        device.expect("Redeem your points", 1000);
        // A trip to the search page and back; leaving it must not reopen the join or login page.
        tap("id:bmb_2");
        tap("id:llSearch");
        device.expect("You may also like", 3000);
        device.back();
        device.run(1500);
        assertTrue(device.find("id:gbtnWithoutMemberCard") == null);
        assertFalse(device.screenText().contains("Forgot password?"));
    }

    @Test
    public void theBlogOpensInTheInAppWebPage() throws Exception {
        start();
        tap("id:bmb_4");
        tap("id:ivMoreSMBlog");
        device.expect("Wine blog", 3000);
        assertTrue(webPage().endsWith("/blog/en"));
    }

    @Test
    public void theSplashAdOpensItsPage() throws Exception {
        // One SPLASH_AD banner is published before the start, so the app fetches it as it starts.
        server.publish("banners", "[{\"type\":\"SPLASH_AD\",\"title\":\"Summer Rose Festival\",\"image\":\"/medias/splash-rose.png\",\"landingCode\":\"E_STAMP\",\"landingTarget\":\"\",\"sequence\":\"1\"}]");
        device.start(1000);
        // With a splash ad the start prompt comes later, so it is awaited by its text before
        // answering.
        device.expect("Allow location all the time", 5000);
        device.tap("No");
        // Waits up to 5 s for the ad image, which shows only after the banner has loaded.
        assertTrue(device.waitFor(() -> find("id:ivAdv") != null, 5000));
        tap("id:ivAdv");
        device.expect("Domaine du Lac Chablis", 5000);
        // After the tap the ad has closed and its landing page is on screen.
        assertEquals(null, find("id:ivAdv"));
    }
}
