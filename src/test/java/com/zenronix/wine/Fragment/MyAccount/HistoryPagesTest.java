/*
 * Tests the order detail, order history and points history fragments on their own, hosted in a
 * bare activity, against a local API server. setUp starts the server on a free port, points the
 * app's config at it before loading the config, sets up Hawk and logs the seed member in with a
 * synchronous call, so later requests run as that member. Replies arrive on the server's threads,
 * so await idles the main looper until a field the fragment fills on a reply is set.
 */
package com.zenronix.wine.Fragment.MyAccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lannorix.hawk.Hawk;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import app.wine.core.AppConfig;
import app.wine.core.util.ApiClient;
import app.wine.core.util.AppState;
import d.c.a.e.f.FilterChangedEvent;
import stubs.apiserver.ApiServer;

/** The order page and the points tab against the API server (alice's seed orders and points). */
@RunWith(RobolectricTestRunner.class)
public class HistoryPagesTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick any free port; baseUrl then gives the one chosen.
        server = ApiServer.start(0);
        // The property must be set before AppConfig.load, which reads the base URL from it.
        System.setProperty("wine.apiBaseUrl", server.baseUrl());
        AppConfig.load();
        Hawk.init(RuntimeEnvironment.getApplication()).build();
        AppState.reset();
        Map<String, String> form = new HashMap<>();
        form.put("username", "alice@example.com");
        form.put("password", "Wine1234");
        // execute sends the login synchronously, so the session is in place before any fragment is
        // shown.
        ApiClient.getInstance(RuntimeEnvironment.getApplication()).service.login(form).execute();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void show(Fragment fragment) {
        // commitNow attaches the fragment at once, so its views exist when this returns.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    /** Runs the main looper until the condition holds (replies come from the server's threads). */
    private static void await(Callable<Boolean> done) throws Exception {
        // Polls for up to 5 s, idling the main looper each round so callbacks posted from the
        // server's threads run; at the deadline it returns quietly and the next assertion reports
        // the failure.
        for (long end = System.currentTimeMillis() + 5000; !done.call() && System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private OrderDetailFragment openOrder(String orderId) throws Exception {
        final OrderDetailFragment fragment = new OrderDetailFragment();
        // The order id is set before the fragment is attached, so its first request asks for that
        // order.
        fragment.orderId = orderId;
        show(fragment);
        await(() -> fragment.orderResponse != null);
        return fragment;
    }

    @Test
    public void moreThanThreeItemsShowThreeRowsAndAShowMoreLink() throws Exception {
        OrderDetailFragment fragment = openOrder("W00012320");
        assertEquals(4, fragment.productItems.size());
        assertEquals(4, fragment.llProductList.getChildCount());
        // Four items give four children: three product rows and, at index 3, a TextView link to
        // the rest.
        assertTrue(fragment.llProductList.getChildAt(3) instanceof TextView);
    }

    @Test
    public void eGiftCardOrderHidesDeliveryAndPayment() throws Exception {
        OrderDetailFragment fragment = openOrder("W00012330");
        assertEquals(View.VISIBLE, fragment.llGiftDetails.getVisibility());
        assertEquals(View.GONE, fragment.llDelivery.getVisibility());
        assertEquals(View.GONE, fragment.llPaidBy.getVisibility());
    }

    @Test
    public void onlyThePointsTabReloadsOnAPeriodChange() throws Exception {
        AppState.pointHistoryFilter = "180";
        final PointHistoryFragment fragment = new PointHistoryFragment();
        show(fragment);
        // The adapter is set once the first reply arrives, which with the 180 filter holds three
        // points entries.
        await(() -> fragment.adapter != null);
        assertEquals(3, fragment.points.size());
        AppState.pointHistoryFilter = "365";
        AppState.pointFilterIndex = 1;
        EventBus.getDefault().post(new FilterChangedEvent());
        // After the index 1 change the adapter still holds three entries, checked at once without
        // waiting.
        assertEquals(3, fragment.adapter.pointHistoryList.size());
        AppState.pointFilterIndex = 2;
        EventBus.getDefault().post(new FilterChangedEvent());
        // The index 2 change brings a reload, and the list grows to five entries.
        await(() -> fragment.points.size() == 5);
        assertEquals(5, fragment.adapter.pointHistoryList.size());
    }

    @Test
    public void ordersComeInPagesOfTenUntilAShortPage() throws Exception {
        final OrderHistoryFragment fragment = new OrderHistoryFragment();
        show(fragment);
        await(() -> fragment.adapter != null);
        assertEquals(10, fragment.orderResponse.getOrders().size());
        // The first reply fills ten orders and leaves page at 1.
        assertEquals(1, fragment.page);
        // Asks for the page after page 1 with the same status filter; reachedEnd is set once a
        // reply holds fewer than ten orders.
        ApiClient.getInstance(fragment.context).getOrderHistoryList(fragment.page, fragment.statusFilter);
        await(() -> fragment.reachedEnd);
        // 13 is the ten from the first page plus three from the short page; page itself stays 1.
        assertEquals(13, fragment.orderResponse.getOrders().size());
        assertEquals(1, fragment.page);
    }
}
