/*
 * Runs the home page end to end against the stub API server, through HomeDevice. Each test starts
 * the app at home, and most read the live HomeFragment found by home() to check adapter counts or
 * to call its refresh directly. Some steps log in and out as fixture members of different tiers,
 * and the header texts are checked against each tier's figures. Links meant for the system, such
 * as the browser or the share sheet, are not opened; they are collected in device.outside, where
 * the tests inspect the intents.
 */
package com.zenronix.wine.Fragment.Home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.zenronix.wine.R;

import stubs.apiserver.ApiServer;
import stubs.device.Device;

/** The home page against the API server: its feed, the member header, the content blocks, the point banners and a post. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Device.PHONE)
public class HomeJobsTest {
    /**
     * The JSON array is left without its closing bracket, so the refresh step can append a third
     * post and close it before publishing.
     */
    private static final String POSTS = "[{\"id\":401,\"title\":\"Five wines for a summer barbecue\",\"url\":\"https://www.wine.example/en/blog/summer-barbecue\",\"coverImage\":\"/medias/blog401.png\",\"date\":\"01/06/2026\",\"author\":\"Wine Cellar team\"},"
            + "{\"id\":402,\"title\":\"How to store sake at home\",\"url\":\"https://www.wine.example/en/blog/store-sake\",\"coverImage\":\"/medias/blog402.png\",\"date\":\"20/05/2026\",\"author\":\"Wine Cellar team\"}";
    /**
     * The server is taken from Device, so the data published here is what the app's requests
     * receive.
     */
    private final ApiServer server = Device.server();
    private final HomeDevice device = new HomeDevice();

    @After
    public void close() {
        device.close();
    }

    /**
     * The home page is a child fragment of a tab fragment, so each tab's child manager is
     * searched. Reaching the last line means no tab currently holds a HomeFragment.
     */
    private HomeFragment home() {
        for (Fragment tab : ((FragmentActivity) device.activity()).getSupportFragmentManager().getFragments()) {
            for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                if (page instanceof HomeFragment) {
                    return (HomeFragment) page;
                }
            }
        }
        throw new AssertionError("no home page");
    }

    @Test
    public void feedShowsEverySectionAndPullToRefreshReloadsIt() throws Exception {
        device.startHome();
        RecyclerView heroBanners = home().rvBanner;
        // The feed's hero banner list must hold two items and actually be on screen, not merely
        // bound.
        assertEquals(2, heroBanners.getAdapter().getItemCount());
        assertTrue(heroBanners.isShown());
        for (String shown : new String[] {"Five wines for a summer barbecue", "What's new", "Meet the winemaker", "Wine events",
                "Champagne masterclass", "Gift ideas", "Easy gifts", "Just for you", "HK$428.00"}) {
            // Each section is scrolled into view and expected in turn, so a section that fails to
            // load fails at its own title.
            device.see(shown);
        }
        // Only the posts are replaced, with three items; the other sections keep what the server
        // already served.
        server.publish("posts", POSTS + ",{\"id\":403,\"title\":\"Riesling with spicy food\",\"url\":\"https://www.wine.example/en/blog/riesling\",\"coverImage\":\"/medias/blog403.png\"}]");
        home().onRefresh(); // what the swipe-down of the page's SwipeRefreshLayout calls
        // Waiting on a count of 3 proves the refresh fetched the posts again, since the first load
        // gave the list two items.
        assertTrue(device.waitFor(() -> home().rvList1.getAdapter().getItemCount() == 3, 5000)); // the blog's third post
    }

    @Test
    public void memberHeaderForAGuestAndEachTier() throws Exception {
        device.startHome();
        device.expect("Log in to enjoy member rewards and offers.", 1000);
        device.logIn("alice@example.com", "Wine1234"); // Gold: the point balance
        device.expect("Alice Wong", 1000);
        device.expect("12,000", 1000);
        device.expect("Point details", 1000);
        device.logOut();
        device.logIn("bob@example.com", "Cellar5678"); // Burgundy: what is left to spend for Gold (shown again after a Gold member)
        device.expect("Spend HK$1,440 more to become a Gold member.", 1000);
        // A Burgundy member gets only the spend prompt; the Gold point view must not be shown at
        // all.
        assertFalse(device.shown("id:tvGoldMemberPoint"));
        device.logOut();
        device.logIn("carol@example.com", "Grape2468"); // e-shopper: to Burgundy
        device.expect("Spend HK$1,440 more to become a Burgundy member.", 1000);
        device.logOut();
        device.logIn("erin@example.com", "Ruby1357"); // Ruby: the Burgundy amount less her purchases (behind the page verifying her mobile)
        device.expect("Erin Zhou", 3000);
        device.expect("Spend HK$21440 more to become a Burgundy member.", 1000);
    }

    @Test
    public void contentBlocksOpenTheirPagesAfterALogInWhereNeeded() throws Exception {
        device.startHome();
        // The banner adapter lays out its children after the data arrives, so the first child is
        // awaited before it is clicked.
        assertTrue(device.waitFor(() -> home().rvBanner.getChildCount() > 0, 5000));
        home().rvBanner.getChildAt(0).performClick(); // E_STAMP
        device.expect("Domaine du Lac Chablis", 5000);
        device.back();
        device.tapWhenShown("Your coupons"); // COUPON_LIST: members only
        // A guest tapping a members-only block gets the login prompt instead of the block's page,
        // and DISMISS closes it without logging in.
        device.expect("Please log in to continue.", 3000);
        device.tapWhenShown("text:DISMISS");
        device.tapWhenShown("Champagne masterclass"); // GO_TO_URL: a link outside the shop opens in the browser
        // The GO_TO_URL link leaves the app, so it is recorded in device.outside as an intent
        // whose data is the event's address.
        assertTrue(device.waitFor(() -> !device.outside.isEmpty(), 3000));
        assertEquals("https://www.wine.example/en/events/champagne", device.outside.get(0).getDataString());
        device.logIn("alice@example.com", "Wine1234");
        // After the login the same block opens the member's coupon list directly.
        device.tapWhenShown("Your coupons");
        device.expect("$50 off any Bordeaux", 5000);
    }

    @Test
    public void aMembersOnlyBlockOpensAfterTheLogInItAskedFor() throws Exception {
        device.startHome();
        device.tapWhenShown("Your coupons"); // COUPON_LIST: members only
        device.expect("Please log in to continue.", 3000);
        // Choosing Log in on the prompt and logging in is expected to carry on to the coupon page
        // the block asked for, without a second tap.
        device.tapWhenShown("text:Log in");
        device.waitFor(() -> device.shown("id:edtwhUsername"), 3000);
        device.type("id:edtwhUsername", "alice@example.com");
        device.type("id:edtwhPassword", "Wine1234");
        device.tap("id:gbtnLogin");
        device.expect("$50 off any Bordeaux", 8000);
    }

    @Test
    public void pointBannersOpenRedemptionAndDonation() throws Exception {
        device.startHome();
        device.expect("Redeem your points", 1000);
        device.tapWhenShown("id:GotoPointRedemptionPage");
        device.expect("Harbour Ridge Napa Cabernet Sauvignon", 5000);
        device.back();
        device.see("Donate your points");
        device.tapWhenShown("id:GotopointDonationPage");
        // The donation page also asks a guest to log in, while redemption opens its product list
        // without a login.
        device.expect("Log in to donate your points.", 5000);
    }

    @Test
    public void promotionPostListsItsProductsAddsOneToACellarListAndShares() throws Exception {
        device.startHome();
        device.logIn("alice@example.com", "Wine1234");
        device.tapWhenShown("Meet the winemaker"); // POST_DETAIL
        device.expect("Meet the winemaker of Southern Cross", 3000);
        device.see("HK$ 158.00");
        // The like icon of that product's row opens the cellar list picker, and the checkbox
        // beside "Party wines" selects that list.
        device.tapBeside("Southern Cross Adelaide Hills Sauvignon Blanc", R.id.ivProductLike);
        device.tapBeside("Party wines", R.id.cbSelect);
        device.tapWhenShown("id:tvMyCellarBtnRight");
        device.expect("Added to My Cellar", 5000);
        device.back();
        device.tapWhenShown("id:rlAddToMyCellarBackground");
        device.tapWhenShown("id:tb_ivRight");
        assertTrue(device.waitFor(() -> !device.outside.isEmpty(), 3000));
        // The share button sends a chooser, and the actual share intent travels inside it under
        // EXTRA_INTENT, so that is where the post's link is read.
        Intent shared = device.outside.get(0).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://www.wine.example/posts/311", shared.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aGuestIsAskedToLogInBeforeAddingToACellarList() throws Exception {
        device.startHome();
        device.tapWhenShown("Meet the winemaker");
        device.tapBeside("Southern Cross Adelaide Hills Sauvignon Blanc", R.id.ivProductLike);
        device.expect("Please log in to continue.", 3000);
        // The guest's tap brings up the login prompt, and the cellar list panel must not open
        // behind it.
        assertFalse(device.shown("id:llAddToMyCellarView"));
    }
}
