/*
 * Background job that takes the device's most accurate last-known location and decides which
 * geofence it lies in. When that geofence maps to a known store geofence, it posts an entered
 * event, picks the campaigns that may be delivered now and shows them as grouped notifications.
 * Shared state lives on the application's AppHelper. GeofenceChecker keeps the current geofence
 * between runs, StoreGeofenceRepository supplies the store geofences, and CampaignManager holds
 * the campaigns, the delivery details and the current store code. Expired campaigns and delivery
 * records are saved with Hawk under fixed keys, so a later run sees what was already delivered.
 */
package com.zenronix.wine.Promotion.storecampaign;

import android.Manifest;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.zenronix.wine.Activity.DeepLinkActivity;
import com.zenronix.wine.Model.promotion.storecampaign.CampaignMessage;
import com.zenronix.wine.Model.promotion.storecampaign.SubRegionStoreGeofence;
import com.zenronix.wine.R;
import com.zenronix.wine.Utils.MyApplication;
import com.lannorix.hawk.Hawk;

import geo.campaign.core.geofence.Geofence;
import geo.campaign.core.geofence.GeofenceChecker;
import geo.campaign.core.service.store.AppHelper;
import geo.campaign.core.service.store.CampaignManager;
import geo.campaign.core.service.store.StoreGeofenceRepository;
import app.wine.core.util.AppState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class CheckCampaignInGeofenceWorker extends Worker {

    public CheckCampaignInGeofenceWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }


    @NonNull
    @Override
    public ListenableWorker.Result doWork() {
        Context context = getApplicationContext();
        // The shared helpers hang off MyApplication, so with any other application context the
        // check cannot run and the work fails.
        if (!(context instanceof MyApplication)) return new ListenableWorker.Result.Failure();

        MyApplication application = (MyApplication) context;
        // getLastKnownLocation throws SecurityException without location permission, so a missing
        // fine-location grant ends the work as a failure first.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
            return new ListenableWorker.Result.Failure();

        AppHelper appHelper = application.appHelper;
        LocationManager locationManager = (LocationManager) appHelper.appContextHolder.context.getSystemService(
            Context.LOCATION_SERVICE);

        // getProviders(true) lists only enabled providers, and their last-known fixes are compared
        // without requesting a new one.
        Location location = getMostAccurateLocation(locationManager.getProviders(true), locationManager);
        // Having no fix is not an error: the work succeeds without touching geofence state or
        // campaigns.
        if (location == null) return new ListenableWorker.Result.Success();

        GeofenceChecker geofenceChecker = appHelper.geofenceChecker;
        StoreGeofenceRepository storeGeofenceRepository = appHelper.storeGeofenceRepository;

        // keep the current geofence while the location is still inside it, otherwise look for a matching one
        GeofenceChecker.Result resultType;
        if (geofenceChecker.currentGeofence == null || !geofenceChecker.currentGeofence.contains(location)) {
            Geofence matchedGeofence = null;
            // The first candidate in list order that contains the location wins, so with
            // overlapping geofences the earlier one is chosen.
            for (Geofence candidate : geofenceChecker.geofences) {
                if (candidate.contains(location)) {
                    matchedGeofence = candidate;
                    break;
                }
            }
            // Saved before branching so the next run can test whether the device is still inside;
            // it becomes null when no geofence matches.
            geofenceChecker.currentGeofence = matchedGeofence;
            if (matchedGeofence == null) {
                resultType = new GeofenceChecker.Result.Outside(null);
            } else {
                // The first argument is true only here, where a geofence was just matched, and
                // false below, where the device stayed inside the current one.
                resultType = new GeofenceChecker.Result.Inside(true, matchedGeofence, null);
            }
        } else {
            resultType = new GeofenceChecker.Result.Inside(false, geofenceChecker.currentGeofence, null);
        }
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();
        if (resultType instanceof GeofenceChecker.Result.Outside) {
            // Leaving every geofence only posts an Exited event; no campaigns are checked and no
            // notifications are shown.
            appHelper.campaignManager.post(new CampaignManager.Event.Exited(null));
        } else if (resultType instanceof GeofenceChecker.Result.Inside) {
            Geofence geofence = ((GeofenceChecker.Result.Inside) resultType).geofence;
            Location geofenceLocation = geofence.location;
            double geofenceLatitude = geofenceLocation.getLatitude();
            double geofenceLongitude = geofenceLocation.getLongitude();

            SubRegionStoreGeofence subRegionStoreGeofence = null;
            String matchedStoreCode = geofence.storeCode;
            // Finds the store geofence whose store code equals the matched geofence's; when none
            // matches, nothing is posted, delivered or saved.
            for (SubRegionStoreGeofence storeGeofence : storeGeofenceRepository.geofences) {
                if (matchedStoreCode.equals(storeGeofence.getStoreCode())) {
                    subRegionStoreGeofence = storeGeofence;
                    break;
                }
            }
            if (subRegionStoreGeofence != null) {
                String storeCode = subRegionStoreGeofence.getStoreCode();
                // The Entered event is posted first, and campaignManager.storeCode is read only
                // after it; campaigns are filtered only when that field is non-null.
                appHelper.campaignManager.post(new CampaignManager.Event.Entered(storeCode));

                CampaignManager campaignManager = appHelper.campaignManager;
                final List<CampaignMessage> messageCanDeliver;
                // With no store code, no campaign is checked, expired campaigns are not pruned and
                // nothing is saved.
                if (campaignManager.storeCode == null) {
                    messageCanDeliver = Collections.emptyList();
                } else {
                    List<CampaignMessage> deliverable = new ArrayList<>();
                    List<CampaignMessage> expired = new ArrayList<>();
                    for (CampaignMessage message : campaignManager.campaignMessages) {
                        Date now = new Date();
                        boolean hasStarted = false;
                        try {
                            // The start date is parsed as GMT+8 time and must be strictly before
                            // now; a start that fails to parse leaves hasStarted false, so the
                            // campaign is skipped this run but kept.
                            campaignManager.dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+8"));
                            hasStarted = now.after(campaignManager.dateFormat.parse(message.getStartDate()));
                        } catch (Exception e) {
                        }
                        if (!hasStarted) {
                            continue;
                        }

                        Date current = new Date();
                        boolean hasEnded;
                        try {
                            campaignManager.dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+8"));
                            // A parsed end before now marks the campaign expired, e.g. an end one
                            // hour ago puts it in the expired list; an end that fails to parse
                            // counts as not ended, so the campaign stays eligible.
                            Date endDate = campaignManager.dateFormat.parse(message.getEndDate());
                            hasEnded = endDate != null && endDate.before(current);
                        } catch (Exception e) {
                            hasEnded = false;
                        }
                        if (hasEnded) {
                            String log = "campaign expired: " + message;
                            expired.add(message);
                            continue;
                        }

                        boolean canDeliver;
                        // Only campaigns that list the current store code can be delivered; others
                        // are skipped but not removed.
                        if (campaignManager.storeCode != null && message.getStoreCode().contains(campaignManager.storeCode)) {
                            switch (message.getFrequency()) {
                                case ONE_TIME_ONLY:
                                    // ONE_TIME_ONLY allows delivery only if no delivery detail
                                    // exists for this id, whatever its date or store.
                                    canDeliver = !campaignManager.deliveryDetails.containsKey(message.getCampaignId());
                                    break;
                                case DAILY: {
                                    CampaignManager.DeliveryDetail detail;
                                    // DAILY blocks delivery when the saved detail's date string
                                    // equals getCurrentDate(). A detail saved earlier today blocks
                                    // it, while one from a previous day allows it if
                                    // canDeliverInStore() also returns true.
                                    boolean deliveredToday = campaignManager.deliveryDetails.containsKey(message.getCampaignId())
                                        && (detail = campaignManager.deliveryDetails.get(message.getCampaignId())) != null
                                        && detail.date.equals(campaignManager.getCurrentDate());
                                    canDeliver = !deliveredToday && campaignManager.canDeliverInStore();
                                    break;
                                }
                                case EVERY_TIME:
                                    // EVERY_TIME depends only on canDeliverInStore().
                                    canDeliver = campaignManager.canDeliverInStore();
                                    break;
                                default:
                                    canDeliver = true;
                                    break;
                            }
                        } else {
                            canDeliver = false;
                        }
                        if (canDeliver) {
                            String log = "campaign can deliver: " + message;
                            deliverable.add(message);
                        }
                    }
                    // drop expired campaigns together with their delivery details
                    campaignManager.campaignMessages.removeAll(expired);
                    // Saving after the removal keeps expired campaigns out of the stored list as
                    // well.
                    Hawk.put("CAMPAIGN_MESSAGES", campaignManager.campaignMessages);
                    for (CampaignMessage message : expired) {
                        // Delivery details are keyed by campaign id, so each expired campaign's
                        // record is dropped along with it.
                        campaignManager.deliveryDetails.remove(message.getCampaignId());
                    }
                    Hawk.put("CAMPAIGN_DELIVERY_DETAIL", campaignManager.deliveryDetails);
                    messageCanDeliver = deliverable;
                }

                if (!messageCanDeliver.isEmpty()) {
                    // One builder is shared by every campaign notification and then by the
                    // summary. Settings from earlier notifications, such as the last content
                    // intent, carry over unless they are set again.
                    NotificationCompat.Builder builder = new NotificationCompat.Builder(appHelper.context, "loc_promotion");

                    final NotificationManagerCompat notificationManager = NotificationManagerCompat.from(appHelper.context);

                    for (CampaignMessage campaignMessage : messageCanDeliver) {
                        String title = "";
                        List<CampaignMessage.Message> messages = campaignMessage.getMessage();
                        for (CampaignMessage.Message message : messages) {
                            // The title is the text whose language code equals AppState.language;
                            // with no match the notification title stays empty.
                            if (message.getLangCode().equals(AppState.language)) {
                                title = message.getMessage();
                                break;
                            }
                        }

                        builder.setContentTitle(title);

                        {
                            builder.setSmallIcon(R.drawable.mb_notification_icon);
                            builder.setGroup("com.zenronix.moneyback.STORE_CAMPAIGN_MESSAGE_GROUP");
                            {
                                Context context1 = appHelper.context;
                                Uri data = Uri.EMPTY;
                                String actionType = campaignMessage.getLandingType();
                                String action = campaignMessage.getLandingValue();
                                if (actionType == null) {
                                    actionType = "";
                                }
                                if (action == null) {
                                    action = "";
                                }
                                {
                                    Intent intent = new Intent(context1, DeepLinkActivity.class);
                                    intent.putExtra("isPush", true);
                                    // The landing action reaches DeepLinkActivity only when both
                                    // values are non-empty; null values were turned into empty
                                    // strings above.
                                    if (!action.isEmpty() && !actionType.isEmpty()) {
                                        intent.putExtra("action", action);
                                        intent.putExtra("actionType", actionType);
                                    }
                                    if (data != Uri.EMPTY) {
                                        intent.setData(data);
                                    }
                                    // NEW_TASK is needed to start an activity from a non-activity
                                    // context, and CLEAR_TASK clears any existing task of the app
                                    // when the notification is tapped.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    // The request code comes from the hash of the campaign id, so
                                    // each campaign gets its own PendingIntent and
                                    // FLAG_UPDATE_CURRENT refreshes its extras when the same
                                    // campaign is shown again. A null id becomes the string "null"
                                    // here, and ids with equal hashes share one PendingIntent.
                                    int requestCode = String.valueOf(campaignMessage.getCampaignId()).hashCode();
                                    PendingIntent pendingIntent = PendingIntent.getActivity(context1, requestCode, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                                    builder.setContentIntent(pendingIntent);
                                }
                            }

                            Notification notification = builder.build();

                            // The id is the current time in milliseconds truncated to int, so
                            // notifications posted in different milliseconds get separate ids
                            // under the shared tag instead of replacing each other.
                            notificationManager.notify("com.zenronix.moneyback.STORE_CAMPAIGN_MESSAGE_TAG", (int) (System.currentTimeMillis()), notification);
                        }
                    }

                    // group summary for the campaign notifications
                    builder.setContentText("summary");
                    builder.setContentTitle("new messages");
                    builder.setSmallIcon(R.drawable.mb_notification_icon);
                    builder.setGroup("com.zenronix.moneyback.STORE_CAMPAIGN_MESSAGE_GROUP");
                    builder.setGroupSummary(true);
                    NotificationCompat.Style style = new NotificationCompat.InboxStyle()
                        .setBigContentTitle("summary")
                        .setSummaryText("new messages");
                    builder.setStyle(style);
                    // The summary always uses id 1 under the same tag and group, so each run
                    // replaces the previous summary instead of adding another.
                    notificationManager.notify("com.zenronix.moneyback.STORE_CAMPAIGN_MESSAGE_TAG", 1, builder.build());
                }

                // Set only when a delivery detail is written, and it decides whether the details
                // are saved and previousStoreCode is moved.
                boolean hasDelivered = false;
                {
                    // do not update if the store code is null
                    if (campaignManager.storeCode != null) {
                        String dateTime = campaignManager.getCurrentDate();
                        for (CampaignMessage message : messageCanDeliver) {
                            // contains compares by campaign id, and this list no longer holds
                            // campaigns pruned as expired above.
                            if (campaignManager.campaignMessages.contains(message)) {
                                // do not update the detail of the campaigns which does not belongs to this store.
                                if (message.getStoreCode().contains(campaignManager.storeCode)) {
                                    // Each record keeps today's date string and the store code;
                                    // the ONE_TIME_ONLY and DAILY checks read it on later runs.
                                    campaignManager.deliveryDetails.put(message.getCampaignId(), new CampaignManager.DeliveryDetail(dateTime, campaignManager.storeCode));
                                    hasDelivered = true;
                                }
                            }
                        }

                        if (hasDelivered) {
                            Hawk.put("CAMPAIGN_DELIVERY_DETAIL", campaignManager.deliveryDetails);
                            // previousStoreCode changes only when at least one campaign was
                            // recorded as delivered in this store.
                            campaignManager.previousStoreCode = campaignManager.storeCode;
                        }
                    }
                }
            }
        }

        // Success is returned whether or not any store matched or anything was shown.
        return new ListenableWorker.Result.Success();
    }

    @Nullable
    private Location getMostAccurateLocation(@NonNull List<String> providers, @NonNull LocationManager locationManager) {
        Location bestLocation = null;
        for (String provider : providers) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location == null) continue;
            if (bestLocation == null
                || location.getAccuracy() < bestLocation.getAccuracy()) {
                bestLocation = location;
            }
        }
        return bestLocation;
    }
}
