package com.zenronix.wine.Fragment.MyAccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lannorix.hawk.Hawk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import app.wine.core.AppConfig;
import app.wine.core.util.ApiClient;
import stubs.apiserver.ApiServer;

/** The order page against the API server (alice's seed orders). */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailFragmentTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start(0);
        System.setProperty("wine.apiBaseUrl", server.baseUrl());
        AppConfig.load();
        Hawk.init(RuntimeEnvironment.getApplication()).build();
        Map<String, String> form = new HashMap<>();
        form.put("username", "alice@example.com");
        form.put("password", "Wine1234");
        ApiClient.getInstance(RuntimeEnvironment.getApplication()).service.login(form).execute();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private OrderDetailFragment open(String orderId) throws InterruptedException {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        OrderDetailFragment fragment = new OrderDetailFragment();
        fragment.orderId = orderId;
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        for (long end = System.currentTimeMillis() + 5000; fragment.orderResponse == null && System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        return fragment;
    }

    @Test
    public void moreThanThreeItemsShowThreeRowsAndAShowMoreLink() throws Exception {
        OrderDetailFragment fragment = open("W00012320");
        assertEquals(4, fragment.productItems.size());
        assertEquals(4, fragment.llProductList.getChildCount());
        assertTrue(fragment.llProductList.getChildAt(3) instanceof TextView);
    }

    @Test
    public void eGiftCardOrderHidesDeliveryAndPayment() throws Exception {
        OrderDetailFragment fragment = open("W00012330");
        assertEquals(View.VISIBLE, fragment.llGiftDetails.getVisibility());
        assertEquals(View.GONE, fragment.llDelivery.getVisibility());
        assertEquals(View.GONE, fragment.llPaidBy.getVisibility());
    }
}
