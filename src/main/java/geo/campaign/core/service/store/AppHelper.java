/*
 * Builds the store-campaign objects once from the Application and keeps them together for as long
 * as this helper lives. Pushed campaigns come in through handleCampaignMessages and are stored by
 * the campaign manager, which the geofence check later consults.
 */
package geo.campaign.core.service.store;

import android.app.Application;
import android.content.Context;

import com.zenronix.wine.Model.promotion.storecampaign.CampaignMessage;

import java.util.List;

import geo.campaign.core.geofence.GeofenceChecker;

/**
 * The store-campaign subsystem the application holds (MyApplication.appHelper): the stores'
 * geofences, the check of where the phone is, and the campaigns pushed to it.
 */
public class AppHelper {

    /** Holds the application context for code that runs outside an activity (the worker). */
    public static class ContextHolder {
        public final Context context;

        public ContextHolder(Context context) {
            this.context = context;
        }
    }

    public final Context context;
    public final ContextHolder appContextHolder;
    public final GeofenceChecker geofenceChecker = new GeofenceChecker();
    public final StoreGeofenceRepository storeGeofenceRepository = new StoreGeofenceRepository();
    public final CampaignManager campaignManager;

    public AppHelper(Application application) {
        context = application;
        // The holder wraps the Application itself, whose context outlives any activity, so code
        // outside a screen can use it.
        appContextHolder = new ContextHolder(application);
        // CampaignManager reads its saved messages and delivery details from Hawk in its field
        // initialisers, so Hawk must be initialised before this helper is constructed.
        campaignManager = new CampaignManager();
    }

    /** Keeps the campaigns of a campaign push; the geofence worker delivers them in their stores. */
    public void handleCampaignMessages(List<CampaignMessage> messages) {
        // The messages are merged and saved at once; nothing is delivered from here.
        campaignManager.addCampaignMessages(messages);
    }
}
