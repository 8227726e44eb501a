/*
 * Checks two rules from the geofence side. Geofence.contains keeps only fixes within a store's
 * radius. CampaignManager lets a campaign be delivered once per stay in a store, and keeps
 * campaign messages through Hawk, where a message with the same id replaces the old one.
 */
package geo.campaign.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.location.Location;

import com.lannorix.app2.MyEncryption;
import com.lannorix.app2.MyStorage;
import com.lannorix.hawk.Hawk;
import com.zenronix.wine.Model.promotion.storecampaign.CampaignMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

import geo.campaign.core.geofence.Geofence;
import geo.campaign.core.service.store.CampaignManager;

/** The store-campaign rules the geofence worker relies on. */
@RunWith(RobolectricTestRunner.class)
public class StoreCampaignTest {

    private static Location at(double latitude, double longitude) {
        Location location = new Location("gps");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        return location;
    }

    @Test
    public void aStoreAreaHoldsOnlyFixesWithinItsRadius() {
        Geofence central = new Geofence("S001", 22.2819, 114.1581, 200);
        // About 80 m from the centre; the next fix is about 2.8 km to the east.
        assertTrue(central.contains(at(22.2825, 114.1585)));
        assertFalse(central.contains(at(22.2802, 114.1849)));
    }

    @Test
    public void campaignsAreDeliveredOncePerStayAndPushedAgainByIdTheyReplace() {
        Context context = RuntimeEnvironment.getApplication();
        // Hawk needs its storage before CampaignManager runs, because the messages must outlive
        // the manager (see restarted below).
        Hawk.init(context).setEncryption(new MyEncryption(context, "WW_CK", "ww.keys"))
                .setStorage(new MyStorage(context, "ww")).build();
        CampaignManager manager = new CampaignManager();
        manager.post(new CampaignManager.Event.Entered("S001"));
        assertTrue(manager.canDeliverInStore());
        // Recording the current store as the previous one stands for a delivery already made
        // during this stay, so a second delivery is refused.
        manager.previousStoreCode = manager.storeCode;
        assertFalse(manager.canDeliverInStore());
        // Leaving and entering again starts a new stay, so delivery is allowed once more.
        manager.post(new CampaignManager.Event.Exited(null));
        manager.post(new CampaignManager.Event.Entered("S001"));
        assertTrue(manager.canDeliverInStore());

        CampaignMessage first = new CampaignMessage("C1", Collections.singletonList("S001"),
                Collections.singletonList(new CampaignMessage.Message("EN", "Old")), "", "", "", "", "daily");
        CampaignMessage again = new CampaignMessage("C1", Arrays.asList("S001", "S002"),
                Collections.singletonList(new CampaignMessage.Message("EN", "New")), "", "", "", "", "daily");
        manager.addCampaignMessages(Collections.singletonList(first));
        // Same id C1, so this replaces the first campaign rather than adding a second one.
        manager.addCampaignMessages(Collections.singletonList(again));
        // A new manager sees only what was stored, which proves that the replacement was saved and
        // not only held in memory.
        CampaignManager restarted = new CampaignManager();
        assertEquals(1, restarted.campaignMessages.size());
        assertEquals("New", restarted.campaignMessages.get(0).getMessage().get(0).getMessage());
    }
}
