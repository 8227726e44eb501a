package app.wine.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.location.Location;
import android.os.Looper;

import com.lannorix.hawk.Hawk;
import com.zenronix.wine.Rest.Event.StoreLocatorListResponseEvent;
import com.zenronix.wine.Rest.Model.Response.StoreLocatorListResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import app.wine.core.AppConfig;
import stubs.apiserver.ApiServer;

/** The store list asked for from a known position comes nearest first, each with its distance. */
@RunWith(RobolectricTestRunner.class)
public class StoreListRequestTest {
    private ApiServer server;
    private StoreLocatorListResponseEvent event;

    @Subscribe
    public void onEvent(StoreLocatorListResponseEvent event) {
        this.event = event;
    }

    @Before
    public void setUp() {
        server = ApiServer.start(0);
        System.setProperty("wine.apiBaseUrl", server.baseUrl());
        AppConfig.load();
        Hawk.init(RuntimeEnvironment.getApplication()).build();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        AppState.currentLocation = null;
        server.stop();
    }

    @Test
    public void nearestStoreFirstWithDistances() throws Exception {
        Location tsimShaTsui = new Location("gps");
        tsimShaTsui.setLatitude(22.30);
        tsimShaTsui.setLongitude(114.17);
        AppState.currentLocation = tsimShaTsui;
        ApiClient.getInstance(RuntimeEnvironment.getApplication()).requestStoreList();
        for (long end = System.currentTimeMillis() + 5000; event == null && System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        ArrayList<StoreLocatorListResponse.Stores> stores = event.getResponse().getData().getStores();
        assertEquals("Wine Cellar Tsim Sha Tsui", stores.get(0).getStore().getName());
        for (int i = 1; i < stores.size(); i++) {
            assertTrue(stores.get(i - 1).getStore().getDistance() <= stores.get(i).getStore().getDistance());
        }
        assertTrue(stores.get(0).getStore().getDistance() > 0);
    }
}
