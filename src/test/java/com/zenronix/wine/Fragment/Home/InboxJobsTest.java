/*
 * Covers alice's inbox, reached from the home page's envelope icon after she logs in. The unread
 * count on the home badge, the inbox list and its paging, and deletion are checked both in the app
 * and in the stub server's copy of her messages. The setup leaves every test on the inbox's first
 * page, with a badge of two.
 */
package com.zenronix.wine.Fragment.Home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.apiserver.ApiServer;
import stubs.device.Device;

/** Alice's inbox from the home page's envelope: the unread badge, pages of messages, a message, removing them all. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Device.PHONE)
public class InboxJobsTest {
    private final ApiServer server = Device.server();
    private final HomeDevice device = new HomeDevice();

    @Before
    public void openInbox() throws Exception {
        device.startHome();
        device.logIn("alice@example.com", "Wine1234");
        // The badge is read only once it shows "2". Opening the inbox earlier could race the
        // unread count request.
        assertTrue(device.waitFor(() -> "2".equals(badge()), 5000)); // two unread of ten
        device.tapWhenShown("id:ivTopRightButton");
        device.expect("Welcome to Wine Cellar", 5000);
    }

    @After
    public void close() {
        device.close();
    }

    /**
     * A hidden badge reads as an empty string, so the logout test can wait for "" instead of
     * checking visibility separately.
     */
    private String badge() {
        TextView badge = device.activity().findViewById(com.zenronix.wine.R.id.ctvInboxNumber);
        return badge.isShown() ? badge.getText().toString() : "";
    }

    /** What the server holds of alice's message with that id (null: deleted). */
    private String flags(int id) {
        for (JsonElement message : server.member("alice").getAsJsonArray("_inbox")) {
            if (message.getAsJsonObject().get("id").getAsInt() == id) {
                return message.getAsJsonObject().has("_deleted") ? null : "read=" + message.getAsJsonObject().get("isRead");
            }
        }
        return null;
    }

    @Test
    public void pagesOfMessagesAndReadingOneLowersTheBadge() throws Exception {
        RecyclerView list = (RecyclerView) device.find("id:rvInboxList");
        // The first page holds 8 messages, and scrolling to the last one loads the remaining two,
        // for 10 in all.
        assertEquals(8, list.getAdapter().getItemCount());
        list.smoothScrollToPosition(7);
        assertTrue(device.waitFor(() -> list.getAdapter().getItemCount() == 10, 5000));
        // The list is scrolled back to the top so the first message can be tapped.
        list.scrollToPosition(0);
        device.tapWhenShown("Welcome to Wine Cellar");
        device.expect("Thank you for joining. Enjoy member prices in every store.", 3000);
        // Opening the message marks it read on the server.
        assertTrue(device.waitFor(() -> "read=true".equals(flags(501)), 3000));
        device.back();
        // Two backs leave the message and then the inbox, and the badge falls from 2 to 1.
        device.back();
        assertTrue(device.waitFor(() -> "1".equals(badge()), 3000));
    }

    @Test
    public void editModeSelectsAllAndRemovesThem() throws Exception {
        device.tapWhenShown("EDIT");
        device.tapWhenShown("Remove"); // nothing selected
        // Remove with nothing selected only warns. DISMISS then returns to the edit mode with no
        // server call.
        device.expect("Please select at least one message.", 3000);
        device.tapWhenShown("text:DISMISS");
        device.tapWhenShown("Select all");
        device.tapWhenShown("Remove");
        device.tapWhenShown("text:CONFIRM");
        // the list loads again: the two messages of the page not loaded stay
        assertTrue(device.waitFor(() -> flags(501) == null && flags(508) == null, 3000));
        device.expect("Champagne masterclass seats", 5000);
        assertFalse(device.screenText().contains("Welcome to Wine Cellar"));
    }

    @Test
    public void theBadgeGoesWithTheMembersLogOut() throws Exception {
        device.back();
        device.logOut();
        // After logout the badge is hidden, which badge() reports as an empty string.
        assertTrue(device.waitFor(() -> "".equals(badge()), 3000));
    }
}
