/*
 * Drives the cellar fragment's share pages end to end, through the real ApiClient and a local
 * ApiServer. setUp logs in as alice, attaches MgmMyCellarFragment to a bare FragmentActivity and
 * waits for its three load events. Each test then picks something on a page, taps share and reads
 * the chooser that the app started. Every bus event lands in events through onEvent, and await
 * pumps the main looper until an event of the wanted type shows up, consuming it. The test also
 * plays MainActivity's part of copying each WishListEvent into AppState.wishlists and announcing
 * it.
 */
package com.zenronix.wine.Fragment.mgm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lannorix.hawk.Hawk;
import com.zenronix.wine.Rest.Event.CreateMGMWishlistEvent;
import com.zenronix.wine.Rest.Event.GetAllWishListEntriesEvent;
import com.zenronix.wine.Rest.Event.GetRatedEntriesEvent;
import com.zenronix.wine.Rest.Event.GetWishListEntriesByTokenDetailsEvent;
import com.zenronix.wine.Rest.Event.LoginResponseEvent;
import com.zenronix.wine.Rest.Event.WishListEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.wine.core.AppConfig;
import app.wine.core.rest.callback.WishListEntriesByTokenCallback;
import app.wine.core.util.ApiClient;
import app.wine.core.util.AppState;
import app.wine.shared.event.bus.WishListUpdateEvent;
import stubs.apiserver.ApiServer;

/**
 * The cellar share pager against the local API server (alice: lists 6001 and 6002, rated P1004):
 * a page shares only once something is picked, and only the page on show answers the share reply.
 */
@RunWith(RobolectricTestRunner.class)
public class MgmSharePagesTest {
    private ApiServer server;
    /**
     * Filled by onEvent and drained by await, so each event is taken once; a second await for the
     * same type needs a second event to arrive.
     */
    private final List<Object> events = new ArrayList<>();
    private MgmMyCellarFragment cellar;

    @Subscribe
    public void onEvent(Object event) {
        events.add(event);
        if (event instanceof WishListEvent) { // as MainActivity does
            AppState.wishlists = ((WishListEvent) event).getResponse();
            // onEvent also receives this WishListUpdateEvent, because it subscribes to Object, so
            // the event lands in events too; setUp's last await relies on that.
            EventBus.getDefault().post(new WishListUpdateEvent());
        }
    }

    /**
     * Polls for up to 5 s of wall time. Every 10 ms it idles the main looper so that queued
     * callbacks run and post their events, then returns the oldest captured event of the type.
     * Removing the event and returning at once keeps the for-each from going on over a changed
     * list.
     */
    private <T> T await(Class<T> type) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Object event : events) {
                if (type.isInstance(event)) {
                    events.remove(event);
                    return type.cast(event);
                }
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start(0);
        System.setProperty("wine.apiBaseUrl", server.baseUrl());
        AppConfig.load();
        Hawk.init(RuntimeEnvironment.getApplication()).build();
        // Registered before the login call so that its LoginResponseEvent can't be missed.
        EventBus.getDefault().register(this);
        ApiClient.getInstance(RuntimeEnvironment.getApplication()).login("alice@example.com", "Wine1234");
        await(LoginResponseEvent.class);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        cellar = new MgmMyCellarFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, cellar).commitNow();
        // Adding the fragment starts its loads; all three events must have arrived before a test
        // looks at the pages.
        await(GetAllWishListEntriesEvent.class);
        await(GetRatedEntriesEvent.class);
        await(WishListUpdateEvent.class);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        server.stop();
    }

    /**
     * Only pages the pager has already created are in the child manager, which is why the second
     * test idles the looper after turning the page.
     */
    private <T extends Fragment> T page(Class<T> type) {
        for (Fragment fragment : cellar.getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The text of the one share sheet opened since the last call. */
    private String sharedText() throws InterruptedException {
        // The share reply must succeed before the chooser exists. The null from the second
        // getNextStartedActivity proves that only one page reacted to the reply. The share intent
        // sits inside the chooser under EXTRA_INTENT.
        assertTrue(await(CreateMGMWishlistEvent.class).isSuccess());
        shadowOf(Looper.getMainLooper()).idle();
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void anItemIsSharedOnceItIsPicked() throws Exception {
        MgmShareItemFragment items = page(MgmShareItemFragment.class);
        assertFalse(items.tvShare.isEnabled());
        items.itemAdapter.selectedPosition.setValue(0);
        items.tvShare.performClick();
        assertTrue(sharedText().startsWith("Alice Wong thinks you will like this wine. Invite code ALICE01: http"));
    }

    @Test
    public void theRatedItemsAreSharedByTheirProductCodes() throws Exception {
        // Turns the pager to the lists page.
        cellar.vpPage.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        MgmShareListFragment lists = page(MgmShareListFragment.class);
        // The entry with pk ww_rated_item comes first, ahead of alice's list 6001.
        assertEquals("ww_rated_item", lists.adapter.entries.get(0).getPk());
        assertEquals("6001", lists.adapter.entries.get(1).getPk());
        lists.adapter.selectedPosition.setValue(0);
        lists.adapter.hasSelection.setValue(true);
        lists.tvShare.performClick();
        String text = sharedText();
        ApiClient client = ApiClient.getInstance(RuntimeEnvironment.getApplication());
        // The token is whatever follows the last '/' of the shared link. Reading it back checks
        // that sharing the rated entry stored just the one product, P1004.
        client.enqueue(client.service.getWishListEntriesByToken(text.substring(text.lastIndexOf('/') + 1)),
                new WishListEntriesByTokenCallback());
        GetWishListEntriesByTokenDetailsEvent shared = await(GetWishListEntriesByTokenDetailsEvent.class);
        assertEquals(1, shared.getResponse().getEntries().size());
        assertEquals("P1004", shared.getResponse().getEntries().get(0).getProduct().getCode());
    }
}
