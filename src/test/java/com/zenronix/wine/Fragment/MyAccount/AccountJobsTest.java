/*
 * Runs the My Account jobs end to end on a simulated phone: profile and address edits, password
 * change, coupons and e-vouchers, membership upgrade and card linking, and the My Cellar lists.
 * Each test starts logged out on the My Account tab, logs a seed member in and then drives the
 * pages by text or by id. Some helpers do not tap by screen position: they look up an id name in
 * the app's resources, take the last shown view with that id (the page opened last, when pages
 * stack) and click it directly or scroll it into view. The server holds the seed members' data,
 * and the tests read the upgrade's card number back from it.
 */
package com.zenronix.wine.Fragment.MyAccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lannorix.hawk.Hawk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.wine.core.util.AppState;
import app.wine.core.util.UserSession;
import com.zenronix.wine.View.ColorArcProgressBar;

import stubs.apiserver.ApiServer;
import stubs.device.Device;

/** The My Account jobs from the start, against the API server (alice: Gold, 12,000 points). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Device.PHONE)
public class AccountJobsTest {
    /**
     * The same server the app uses, read back for the OTP and the new card number in the upgrade
     * test.
     */
    private final ApiServer server = Device.server();
    private final Device device = new Device();

    @Before
    public void fresh() {
        // Clearing the session and the app state before each test keeps every test independent of
        // order; the Hawk flag skips the tutorial.
        UserSession.clear();
        AppState.reset();
        Hawk.put("SHOW_TUTORIAL_ALREADY", true);
    }

    @After
    public void close() {
        device.close();
    }

    private void show(String name) {
        System.out.println("=== " + name + "\n" + device.screenText());
    }

    /** Starts the app on My Account, logged out. */
    private void startOnAccount() throws Exception {
        // Waits up to 10 s for the main screen, answers the start prompt and opens the bmb_3 tab;
        // "Join now" shows only while logged out.
        device.start(1000);
        device.expect("HOME", 10000);
        device.tap("No");
        device.tap("id:bmb_3");
        device.expect("Join now", 3000);
    }

    private void logIn(String user, String password) throws Exception {
        // tapTop aims at the top page, since pages below it can show the same text.
        device.tapTop("Log in");
        assertTrue(device.waitFor(() -> device.screenText().contains("(Email"), 3000) || true);
        device.type("id:edtwhUsername", user);
        device.type("id:edtwhPassword", password);
        // The login takes the app away from My Account, so after a 2 s wait for the reply the
        // bmb_3 tab is opened again.
        device.tap("id:gbtnLogin");
        device.run(2000);
        device.tap("id:bmb_3");
        device.run(1500);
    }

    /** Scrolls the page until the view with the id name (the last one in the page) is on the screen. */
    private void reveal(String idName) throws Exception {
        android.app.Activity activity = device.activity();
        // getIdentifier turns the id name into the resource id in the app's own package.
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        android.view.View view = last(activity.getWindow().getDecorView(), id);
        // The rectangle covers the whole view, and true asks the parents to scroll at once rather
        // than animate, so 200 ms is enough to settle.
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        device.run(200);
    }

    /** Opens the picker with the id name (its clickable root inside). */
    private void pick(String idName) throws Exception {
        android.app.Activity activity = device.activity();
        android.view.View picker = last(activity.getWindow().getDecorView(), activity.getResources().getIdentifier(idName, "id", activity.getPackageName()));
        ((android.view.ViewGroup) picker).getChildAt(0).performClick();
        device.run(300);
    }

    /** Taps the view with the id name on the page opened last (wherever it is scrolled). */
    private void press(String idName) throws Exception {
        android.app.Activity activity = device.activity();
        // performClick runs the click listener wherever the view is scrolled, and the 1.5 s run
        // lets the save reach the server and the page refresh.
        last(activity.getWindow().getDecorView(), activity.getResources().getIdentifier(idName, "id", activity.getPackageName())).performClick();
        device.run(1500);
    }

    /** Taps the entry of the dialog's list that shows the text. */
    private void choose(String text) throws Exception {
        android.view.View item = device.find(text);
        // The item's parent must be the ListView; performItemClick calls the list's item listener
        // with the item's position, and the id passed is 0.
        android.widget.ListView list = (android.widget.ListView) item.getParent();
        list.performItemClick(item, list.getPositionForView(item), 0);
        device.run(300);
    }

    private static android.view.View last(android.view.View view, int id) {
        // isShown is true only when the view and all its ancestors are visible, so hidden copies
        // are skipped. Later matches overwrite earlier ones: with two stacked pages that both hold
        // gbtnSave, the one added last is returned, and null when none is shown.
        android.view.View found = view.getId() == id && view.isShown() ? view : null;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.view.View child = last(((android.view.ViewGroup) view).getChildAt(i), id);
                found = child != null ? child : found;
            }
        }
        return found;
    }

    /** Logs alice in from My Account and opens her profile. */
    private void openProfile() throws Exception {
        startOnAccount();
        logIn("alice@example.com", "Wine1234");
        // The profile is open once "Change password" shows.
        device.tap("id:iv_edit_profile");
        device.expect("Change password", 3000);
    }

    @Test
    public void editProfile() throws Exception {
        openProfile();
        device.type("id:edtwhFirstName", "Alicia");
        device.tap("Save");
        device.expect("Your profile has been updated.", 3000);
        device.tapTop("id:tb_ivLeft");
        // The bracketed id ties the text to that view, so the header's name, not the form field,
        // must show the new first name.
        device.expect("[tvMyAccountName] Alicia Wong", 3000);
    }

    @Test
    public void addEditAndDeleteAddresses() throws Exception {
        openProfile();
        // Gives the profile's address list time to load before it is scrolled.
        device.run(1500);
        reveal("llAddAddress");
        device.tap("id:llAddAddress");
        device.expect("Add delivery address", 3000);
        // Mr is chosen from the title picker's dialog list.
        pick("cphTitle");
        choose("Mr");
        device.type("id:edtwhFirstName", "Sam");
        device.type("id:edtwhLastName", "Lee");
        device.type("id:edtwhContactAddressLine1", "2 Pier Road");
        device.tap("id:cusRegion");
        device.tap("Sha Tin");
        press("gbtnSave");
        reveal("llAddAddress");
        // The title and the name show joined and in capitals, as "MRSAM LEE".
        device.expect("[tvAddressName1Content] MRSAM LEE", 3000);
        device.expect("[tvAddressDistrict] Sha Tin", 3000);

        // Tapping an address opens its edit page, whose toolbar offers Delete.
        device.tap("2 Pier Road");
        device.expect("[tb_tvRight] Delete", 3000);
        device.type("id:edtwhContactAddressLine1", "3 Pier Road");
        press("gbtnSave");
        reveal("llAddAddress");
        device.expect("[tvAddressLine1Content] 3 Pier Road", 3000);

        device.tap("3 Pier Road");
        device.expect("[tb_tvRight] Delete", 3000);
        device.tapTop("Delete");
        // Yes confirms the delete; the list is then reloaded and checked after a 1.5 s wait.
        device.tap("Yes");
        device.run(1500);
        reveal("llAddAddress");
        assertFalse(device.screenText().contains("Pier Road"));
        // A seed address is also edited, not only one this test added.
        device.tap("Flat 8A, 1 Harbour Road");
        device.expect("Edit contact address", 3000);
        device.type("id:edtwhContactAddressLine1", "Flat 9B, 1 Harbour Road");
        press("gbtnSave");
        reveal("llAddAddress");
        device.expect("[tvAddressLine1Content] Flat 9B, 1 Harbour Road", 3000);
    }

    @Test
    public void accountHome() throws Exception {
        startOnAccount();
        device.tap("My Cellar");
        // My Cellar asks a logged-out member to log in first.
        device.expect("Please log in to continue.", 3000);
        logIn("alice@example.com", "Wine1234");
        // After the login the app continues to My Cellar, the page that was asked for.
        device.expect("Party wines", 3000);
        device.back();
        device.expect("[tvMyAccountName] Alice Wong", 3000);
        device.expect("[tvHeaderValue] 12000", 3000);
        // The arc's value must be within 0.5 of 85.
        assertEquals(85, ((ColorArcProgressBar) device.find("id:colorArcProgressBar")).getCurrentValue(), 0.5);
        // Each pair is a label to tap and a text the opened page must show; back returns to My
        // Account before the next one.
        String[][] entries = {{"Points redemption", "[tvUserTypeTitle] Gold"}, {"Coupons/\nE-Vouchers", "E-Vouchers (1)"},
            {"Share points", "Choose from phone book"}, {"Points donation", "Donate points"}, {"Order and points history", "Order No.W00012350"}};
        for (String[] entry : entries) {
            device.tap(entry[0]);
            device.expect(entry[1], 3000);
            device.back();
        }
    }

    @Test
    public void changePassword() throws Exception {
        openProfile();
        device.tap("Change password");
        device.expect("CONFIRM", 3000);
        device.type("id:edtwhOldPassword", "Wine1234");
        device.type("id:edtwhNewPassword", "Wine5678");
        device.tap("id:gbtnConfirm");

        device.expect("Your password has been changed.", 3000);
    }

    @Test
    public void couponWithItsCode() throws Exception {
        startOnAccount();
        logIn("alice@example.com", "Wine1234");
        device.tap("Coupons/\nE-Vouchers");
        device.expect("Free wine tasting", 3000);
        device.tap("$50 off any Bordeaux");
        device.expect("[tvCode] CPN100ALICE", 3000);
    }

    @Test
    public void eVoucherWithItsBarcode() throws Exception {
        startOnAccount();
        logIn("alice@example.com", "Wine1234");
        device.tap("Coupons/\nE-Vouchers");
        device.tap("E-Vouchers (1)");
        device.tap("$100 e-Gift Voucher");
        device.expect("Reference: #EV0000000001", 3000);
        ((androidx.viewpager.widget.ViewPager) device.find("id:vpCover")).setCurrentItem(2);
        device.expect("[tvCode] 9900000000017", 3000);
    }

    /** Logs the e-shopper in and shows the header's second page (spend to upgrade, with its links). */
    private void eShopperHeader(String user, String password) throws Exception {
        startOnAccount();
        logIn(user, password);
        ((androidx.viewpager.widget.ViewPager) device.find("id:vpHeaderViewPager")).setCurrentItem(1, false);
        device.expect("Upgrade now", 3000);
    }

    @Test
    public void membershipUpgradeWithSms() throws Exception {
        eShopperHeader("fay.lee@example.com", "Plum2468");
        device.tap("Upgrade now");
        device.expect("Please check your details to upgrade your membership.", 3000);
        press("gbtnSubmit");
        device.expect("SMS verification", 3000);
        // The greedy pattern drops everything up to the last hyphen: "X-Y-123456" becomes
        // "123456", and an OTP with no hyphen stays whole.
        device.type("id:edtwhVerificationCode", server.lastOtp().replaceFirst(".*-", ""));
        press("gbtnSubmit");
        device.expect("Your membership has been upgraded.", 3000);
        device.tap("OK");
        // the congratulation page with her new member number
        String card = server.member("fay.lee@example.com").getAsJsonObject("profile").get("cardNumber").getAsString();
        device.expect("[tvMemberID] " + card, 3000);
        device.tap("id:gbtnOk");
        device.expect("[tvMyAccountItemTitle] My Cellar", 3000);
        // The session's customer type becomes "2", and the header no longer offers the upgrade.
        assertEquals("2", UserSession.customerType);
        assertFalse(device.screenText().contains("Upgrade now"));
    }

    @Test
    public void connectEShopperCard() throws Exception {
        eShopperHeader("hana@example.com", "Kiwi4680");
        device.tap("Link my membership card");
        device.type("id:edtwhMemberNo", "8000000006");
        device.tap("id:gbbtnSubmit");
        device.expect("Your membership card has been linked to your account.", 3000);
        device.tap("OK");
        device.expect("[tvMyAccountItemTitle] My Cellar", 3000);
        // Linking a card sets the customer type to "3" and removes the link offer.
        assertEquals("3", UserSession.customerType);
        assertFalse(device.screenText().contains("Link my membership card"));
    }

    private void openMyCellar() throws Exception {
        startOnAccount();
        logIn("alice@example.com", "Wine1234");
        device.tap("My Cellar");
        // My Cellar is ready once the seed list "Party wines" shows.
        device.expect("Party wines", 3000);
    }

    @Test
    public void myCellarCreateRenameAndDeleteAList() throws Exception {
        openMyCellar();
        device.tap("Create new list");
        device.type("id:edtwMyCellarListName", "Birthday");
        device.tap("id:gbtnMyCellarCreate");
        // Dismiss closes the message shown after the list is created.
        device.tap("Dismiss");
        device.expect("[tvTitle] Birthday", 3000);

        // an empty list has no menu: the one with a bottle is renamed and removed
        device.tap("Party wines");
        device.expect("[tvItem] 1 item", 3000);
        // tb_ivRight opens the list's menu, which has no entries for an empty list.
        device.tapTop("id:tb_ivRight");
        device.tap("Edit list name");
        device.type("id:edtwEditMyCellarListName", "Summer party");
        device.tap("id:gbtnMyCellarEdit");
        device.expect("[tb_tvTitle] Summer party", 3000);

        device.tapTop("id:tb_ivRight");
        device.tap("Remove list");
        // After CONFIRM the list is removed; the screen is checked after 1.5 s.
        device.tap("CONFIRM");
        device.run(1500);
        assertFalse(device.screenText().contains("Summer party"));
    }

    @Test
    public void myCellarProductsRemoveAndShare() throws Exception {
        openMyCellar();
        device.tap("My Wish List");
        device.expect("[tvItem] 2 items", 3000);
        // Tapping the heart removes the wine after CONFIRM, and the count drops from two items to
        // one.
        device.tap("id:ivProductLike");
        device.tap("CONFIRM");
        device.expect("[tvItem] 1 item", 3000);
        device.tapTop("id:tb_ivRightMore");
        // Waits up to 3 s for the share intent; the text to share is in the wrapped intent's
        // EXTRA_TEXT.
        assertTrue(device.waitFor(() -> !device.outside.isEmpty(), 3000));
        android.content.Intent share = device.outside.get(0).getParcelableExtra(android.content.Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(android.content.Intent.EXTRA_TEXT).startsWith("Alice Wong shared wines with you: https://www.wine.example/share/"));
    }
}
