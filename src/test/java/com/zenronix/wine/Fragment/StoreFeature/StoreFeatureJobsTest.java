package com.zenronix.wine.Fragment.StoreFeature;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.lannorix.hawk.Hawk;
import com.zenronix.wine.Fragment.Web.WebFragment;
import com.zenronix.wine.R;
import com.zenronix.wine.Rest.Event.StoreFeatureOfferEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.wine.core.util.AppState;
import stubs.apiserver.ApiServer;
import stubs.device.Device;

/**
 * The in-store offers from the main screen's More menu (Store Features), against the API server,
 * on a phone in Tsim Sha Tsui: the offers nearest first with their stores, an offer's details,
 * and the tutorial of the first visit.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Device.PHONE)
public class StoreFeatureJobsTest {
    private final ApiServer server = Device.server();
    private final Device device = new Device();

    @Before
    public void clear() {
        // the main screen's one-time question about location in the background was answered
        Hawk.put("LOCATION_PERMISSION_ASKED", true);
        Hawk.put("SotreFeatureTutorial", true);
        AppState.currentLocation = null;
    }

    @After
    public void close() {
        device.close();
    }

    private void openOffers() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
        device.start(1000);
        device.expect("MORE", 8000);
        // the splash opens the main screen a second time a moment later
        device.run(2000);
        device.locate(22.30, 114.17);
        device.tap("id:bmb_4");
        device.expect("Store Features", 3000);
        device.run(600);
        device.tap("Store Features");
        device.expect("In-store offers", 5000);
        device.tap("In-store offers");
        device.expect("Last-day tasting flight", 5000);
    }

    @Test
    public void offersNearestFirstWithTheirStores() throws Exception {
        openOffers();
        String offers = device.screenText();
        assertTrue(offers, offers.contains("[tvTitle] Free glass of sake\n  [tvValidDate] Valid until "));
        assertTrue(offers.contains("[tvStores] Wine Cellar Tsim Sha Tsui\n  [tvTitle] Buy 2 get 10% off\n"));
        assertTrue(offers.contains("[tvStores] Wine Cellar Central Wine Cellar Causeway Bay\n  [tvTitle] Last-day tasting flight\n"));
        // the wine bar row opens the store features' wine bar page
        device.tap("id:rlWineBar");
        WebFragment page = (WebFragment) ((FragmentActivity) device.activity()).getSupportFragmentManager().findFragmentById(R.id.flInstore);
        assertEquals("https://www.wine.example/en/store-features/winebar", page.url);
    }

    /** The back office withdraws the offers just after their list has gone out. */
    public static class Withdraw {
        @Subscribe(priority = 1)
        public void onMessageEvent(StoreFeatureOfferEvent event) {
            Device.server().publish("instoreOffers", "[]");
        }
    }

    @Test
    public void offersShowWhenTheirStoreListsAreRefused() throws Exception {
        // each offer's store list is refused
        Withdraw withdraw = new Withdraw();
        EventBus.getDefault().register(withdraw);
        try {
            openOffers();
        } finally {
            EventBus.getDefault().unregister(withdraw);
        }
        assertTrue(device.find("id:rlProgressBar") == null);
    }

    @Test
    public void offerDetails() throws Exception {
        openOffers();
        device.tap("Last-day tasting flight");
        String today = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(new Date());
        device.expect("[tvDayLeft] Last day", 3000);
        String details = device.screenText();
        assertTrue(details, details.contains("[tvValidDate] Valid until " + today));
        assertTrue(details.contains("[tvLocator] Wine Cellar Sha Tin"));
        assertTrue(details.contains("[tvTerm] Today only."));
        device.tap("id:rlInStore");
        details = device.screenText();
        assertTrue(details, details.contains("[tvAddress] Shop 210, New Town Plaza, Sha Tin"));
        assertTrue(details.contains("[tvTime] Mon-Sun 10:00-22:00"));
    }

    @Test
    public void tutorialOnTheFirstVisit() throws Exception {
        Hawk.delete("SotreFeatureTutorial");
        openOffers();
        assertTrue(device.screenText().contains("Enjoy offers available only in our stores"));
        assertTrue(device.find("id:btnClose") == null);
        // swiped to the last page, the tutorial can be closed
        ((ViewPager) device.find("id:vpTutorial")).setCurrentItem(3);
        device.run(300);
        device.tap("id:btnClose");
        assertFalse(device.screenText().contains("Enjoy offers available only in our stores"));
        // the next visit goes straight to the offers
        device.tap("id:tb_ivLeft");
        device.run(600);
        device.tap("In-store offers");
        device.expect("Last-day tasting flight", 5000);
        assertFalse(device.screenText().contains("Enjoy offers available only in our stores"));
    }
}
