/*
 * Starts the app, opens the store locator from the More menu, and checks the list, the filter and
 * the map details against the API server. start(boolean) decides whether location is granted and
 * set near Tsim Sha Tsui, and answers the locator's permission requests the same way. Every test
 * then waits for the Sha Tin store to appear. The @Before step resets the static AppState store
 * cache, selection, region, district and feature flags, so the lists and filters of one test do
 * not carry into the next. opened() reads the last intent the app sent to another app.
 */
package com.zenronix.wine.Fragment.StoreLocator;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.lannorix.hawk.Hawk;
import com.zenronix.wine.Fragment.Web.WebFragment;
import com.zenronix.wine.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import app.common.core.fragment.storelocator.MapReadyCallback;
import app.wine.core.util.AppState;
import stubs.apiserver.ApiServer;
import stubs.device.Device;
import stubs.device.FakeGoogleMap;

/**
 * The store locator from the main screen's More menu, against the API server: the list with
 * distances, its filter, and a store's details on the map (the device's stand-in map).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Device.PHONE)
public class StoreLocatorJobsTest {
    private final ApiServer server = Device.server();
    private final Device device = new Device();

    @Before
    public void clear() {
        // the main screen's one-time question about location in the background was answered
        Hawk.put("LOCATION_PERMISSION_ASKED", true);
        // These AppState fields are static; clearing them makes each test load the stores again
        // with no filter applied.
        AppState.stores = null;
        AppState.filteredStores = null;
        AppState.currentLocation = null;
        AppState.lastSelectedStore = null;
        AppState.selectedRegion = null;
        AppState.selectedDistrict = null;
        AppState.featureFilter1 = AppState.featureFilter2 = AppState.featureFilter3 = AppState.featureFilter4 = false;
    }

    @After
    public void close() {
        device.close();
    }

    /** Starts the app; a phone that has location on, when it allows it, is in Tsim Sha Tsui. */
    private void start(boolean locationAllowed) throws Exception {
        // Without the grant, the locator's own permission requests are what the test answers.
        if (locationAllowed) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
        }
        device.start(1000);
        device.expect("MORE", 8000);
        // the splash opens the main screen a second time a moment later
        device.run(2000);
        // A position is given only with permission, so a refused start shows no distances.
        if (locationAllowed) {
            device.locate(22.30, 114.17);
        }
        device.tap("id:bmb_4");
        device.expect("Store Locator", 3000);
        device.run(600);
        device.tap("Store Locator");
        // The answer given matches locationAllowed; a refusal gets a second request, which is
        // refused again.
        device.answerPermissions(locationAllowed);
        if (!locationAllowed) {
            // the locator asks once more
            device.answerPermissions(false);
        }
        // Sha Tin is the farthest store, and waiting for it shows that the list has loaded.
        device.expect("Wine Cellar Sha Tin", 5000);
    }

    /** What the app asked another app to open last. */
    private String opened() {
        // When nothing has been recorded, get(-1) throws IndexOutOfBoundsException instead of
        // returning null.
        return device.outside.get(device.outside.size() - 1).getDataString();
    }

    @Test
    public void storeListNearestFirstWithDistances() throws Exception {
        start(true);
        String list = device.screenText();
        // A nearby store shows metres (260m) and a far one shows kilometres with one decimal
        // (9.3km).
        assertTrue(list, list.contains("[tvStoreName] Wine Cellar Tsim Sha Tsui\n  [tvDistance] 260m\n"));
        // Comparing the index positions in the screen text shows that the nearer Tsim Sha Tsui
        // store is listed above Central.
        assertTrue(list.indexOf("Tsim Sha Tsui") < list.indexOf("Wine Cellar Central"));
        assertTrue(list.contains("[tvStoreName] Wine Cellar Sha Tin\n  [tvDistance] 9.3km\n"));
    }

    @Test
    public void filterByRegionDistrictAndFeatures() throws Exception {
        start(false);
        // without the phone's location the stores come without distances
        assertFalse(device.screenText().contains("[tvDistance]"));
        device.tap("id:btnFilter");
        device.expect("Region", 3000);
        device.tap("id:gtvRegion");
        device.expect("Hong Kong Island", 3000);
        device.tap("Hong Kong Island");
        // The button shows how many stores match: two on Hong Kong Island, then one once Wan Chai
        // is chosen.
        device.expect("Find store(2)", 3000);
        device.run(600);
        device.tap("id:gtvDistrict");
        device.expect("Wan Chai", 3000);
        device.tap("Wan Chai");
        device.expect("Find store(1)", 3000);
        device.run(600);
        // a district without a store finds none
        device.tap("id:gtvRegion");
        // Waiting for New Territories shows that the region list is open before Kowloon is tapped.
        device.expect("New Territories", 3000);
        device.tap("Kowloon");
        device.run(600);
        device.tap("id:gtvDistrict");
        device.expect("Kowloon City", 3000);
        device.tap("Kowloon City");
        device.run(600);
        // When no store matches, the button shows no "Find store(" count at all.
        assertFalse(device.screenText().contains("Find store("));
        // The reset clears region and district, so only the feature boxes filter what follows.
        device.tap("id:btnReset");
        device.run(600);
        // in-store offers or a wine bar: Central and Causeway Bay
        device.tap("id:checkbox1");
        device.run(600);
        device.tap("id:checkbox3");
        // The count of two comes from combining checkbox1 and checkbox3: Central and Causeway Bay
        // each match one of them.
        assertTrue(device.screenText().contains("Find store(2)"));
        device.run(600);
        device.tap("id:gbtnFindStore");
        FragmentManager fragments = ((FragmentActivity) device.activity()).getSupportFragmentManager();
        // The search result replaces the filter in rlFragmentContainer, and its stores field holds
        // the matches in display order.
        StoreLocatorListFragment found = (StoreLocatorListFragment) fragments.findFragmentById(R.id.rlFragmentContainer);
        assertEquals(Arrays.asList("Wine Cellar Central", "Wine Cellar Causeway Bay"),
                Arrays.asList(found.stores.get(0).getStore().getName(), found.stores.get(1).getStore().getName()));
        // Two child views show that the list drew exactly the two matching rows.
        assertEquals(2, found.rvMainList.getChildCount());
    }

    @Test
    public void storeDetailsOnTheMap() throws Exception {
        start(true);
        device.tap("Wine Cellar Tsim Sha Tsui");
        FragmentManager fragments = ((FragmentActivity) device.activity()).getSupportFragmentManager();
        StoreLocatorMapFragment map = (StoreLocatorMapFragment) fragments.findFragmentById(R.id.rlFragmentContainer);
        // The device records one map per map view, with gvMap as the key; its icons list holds
        // each marker's drawable in marker order.
        FakeGoogleMap googleMap = device.maps.get(map.gvMap);
        // a pin a store, the chosen one gold
        assertEquals(Arrays.asList(R.drawable.pin_gold, R.drawable.pin_grey, R.drawable.pin_grey, R.drawable.pin_grey), googleMap.icons);
        device.tap("id:llExpand");
        String details = device.screenText();
        for (String shown : new String[]{"[tvStoreName] Wine Cellar Tsim Sha Tsui\n  [tvDistance] 260m", "Shop 12, 100 Nathan Road",
                "[tvDaily] Mon-Sun 10:00-22:00", "[tvCall] 2111 0003", "85291110003", "Wine events"}) {
            assertTrue(shown, details.contains(shown));
        }
        device.tap("id:tvCall");
        // The space in the shown number is percent-encoded as %20 in the tel: URI.
        assertEquals("tel:2111%200003", opened());
        // WhatsApp isn't installed: its store page opens
        device.tap("85291110003");
        assertEquals("https://play.google.com/store/apps/details?id=com.whatsapp", opened());
        device.tap("id:btnGoGoogleMap");
        // The geo URI carries the coordinates twice, the second time as the query, with the store
        // name in parentheses as the label.
        assertEquals("geo:22.2988,114.1722?q=22.2988,114.1722(Wine Cellar Tsim Sha Tsui)", opened());
        device.tap("id:llItemEvents");
        // The events row opens its web page in the same container, replacing the map until the
        // toolbar back icon is tapped.
        assertEquals("https://www.wine.example/store-features/winetasting", ((WebFragment) fragments.findFragmentById(R.id.rlFragmentContainer)).url);
        device.run(1000);
        device.tap("id:tb_ivLeft");
        // Central's pin: its in-store offers, without the store features page's wine links
        new MapReadyCallback(map).onMarkerClick(map.markers.get(1));
        device.run(300);
        // The gold icon moves from index 0 to index 1, so only the chosen pin is gold.
        assertEquals(Arrays.asList(R.drawable.pin_grey, R.drawable.pin_gold, R.drawable.pin_grey, R.drawable.pin_grey), googleMap.icons);
        // Setting the tutorial flag here means the offers row opens straight to the list.
        Hawk.put("SotreFeatureTutorial", true);
        device.tap("id:llItemOffers");
        device.expect("Buy 2 get 10% off", 5000);
        String offers = device.screenText();
        // Only Central's offers are listed, so the Tsim Sha Tsui sake offer and the wine bar row
        // are absent.
        assertFalse(offers.contains("Free glass of sake"));
        assertFalse(offers.contains("[tvWineBar]"));
    }
}
