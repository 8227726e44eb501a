/*
 * Keeps pushed store campaigns and each campaign's last delivery, both persisted in Hawk, together
 * with the store the phone is in. Geofence results arrive through post, which tracks the current
 * store. canDeliverInStore then allows one delivery per stay, and addCampaignMessages merges new
 * pushes and saves the list.
 */
package geo.campaign.core.service.store;

import com.lannorix.hawk.Hawk;
import com.zenronix.wine.Model.promotion.storecampaign.CampaignMessage;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The store campaigns received by push (kept in Hawk CAMPAIGN_MESSAGES), when each was last
 * delivered and in which store (CAMPAIGN_DELIVERY_DETAIL), and the store the phone is in now.
 */
public class CampaignManager {

    /** What the geofence worker found: the phone entered a store's area or left every area. */
    public abstract static class Event {
        public final String storeCode;

        /**
         * The private constructor limits events to the nested Entered and Exited.
         */
        private Event(String storeCode) {
            this.storeCode = storeCode;
        }

        public static final class Entered extends Event {
            public Entered(String storeCode) {
                super(storeCode);
            }
        }

        public static final class Exited extends Event {
            public Exited(String storeCode) {
                super(storeCode);
            }
        }
    }

    /** A campaign's last delivery: the day (getCurrentDate) and the store. */
    public static class DeliveryDetail {
        public final String date;
        public final String store;

        public DeliveryDetail(String date, String store) {
            this.date = date;
            this.store = store;
        }
    }

    /** The campaigns' start and end dates, read in GMT+8. */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
    /**
     * Loaded from Hawk when the object is built, falling back to an empty list if nothing was
     * saved. Later changes survive a restart only after a Hawk.put.
     */
    public ArrayList<CampaignMessage> campaignMessages = Hawk.get("CAMPAIGN_MESSAGES", new ArrayList<CampaignMessage>());
    /**
     * Read from Hawk once at construction; empty when nothing was saved.
     */
    public HashMap<String, DeliveryDetail> deliveryDetails = Hawk.get("CAMPAIGN_DELIVERY_DETAIL", new HashMap<String, DeliveryDetail>());
    /** The store whose area the phone is in; null outside every area. */
    public String storeCode;
    /** The store where campaigns were last delivered during this stay. */
    public String previousStoreCode;

    public void post(Event event) {
        // Any event that is not Entered, including Exited, is treated as leaving.
        if (event instanceof Event.Entered) {
            storeCode = event.storeCode;
        } else {
            // leaving ends the stay: the next entry into a store delivers again
            storeCode = null;
            previousStoreCode = null;
        }
    }

    /** Today in GMT+8, as a delivery detail's date. */
    public String getCurrentDate() {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        // The zone is fixed at GMT+8, so the date does not depend on the phone's zone: 17:00 UTC
        // is already 01:00 of the next day here.
        day.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return day.format(new Date());
    }

    /** True once per stay in a store: nothing has been delivered since the phone entered it. */
    public boolean canDeliverInStore() {
        // With storeCode "A" and previousStoreCode null, this gives true. Once previousStoreCode
        // is "A", it gives false until an Exited event clears both.
        return storeCode != null && !storeCode.equals(previousStoreCode);
    }

    /** Adds pushed campaigns, a campaign sent again replacing the one with its id, and keeps them. */
    public void addCampaignMessages(java.util.List<CampaignMessage> messages) {
        for (CampaignMessage message : messages) {
            // Null entries in a push are skipped.
            if (message == null) {
                continue;
            }
            // Removing first keeps a single copy of an equal message, and the new copy goes to the
            // end of the list.
            campaignMessages.remove(message);
            campaignMessages.add(message);
        }
        // The whole list is saved once after the loop, even when every message was null.
        Hawk.put("CAMPAIGN_MESSAGES", campaignMessages);
    }
}
