/*
 * Holds two final lists, the store geofence records and the Geofence points. They start empty and
 * can change only in place, since neither field can be reassigned.
 */
package geo.campaign.core.service.store;

import com.zenronix.wine.Model.promotion.storecampaign.SubRegionStoreGeofence;

import java.util.ArrayList;

import geo.campaign.core.geofence.Geofence;

/** The stores with a campaign area (from WineService adobePush/storeList) and their geofences. */
public class StoreGeofenceRepository {
    public final ArrayList<SubRegionStoreGeofence> geofences = new ArrayList<>();
    public final ArrayList<Geofence> points = new ArrayList<>();
}
