/*
 * Covers FCM messages end to end: the push helper builds a data-only RemoteMessage from key and
 * value pairs and hands it to InsiderFirebaseMessagingService, and notifications reads back what
 * the shadow NotificationManager holds. A plain message with the app in the background becomes a
 * notification, whose saved content intent is started to imitate a tap. A message whose source is
 * Insider shows nothing. A campaign message only fires once location is granted and the geofence
 * work runs while the phone's last location sits inside the store's area.
 */
package com.zenronix.wine.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import com.google.firebase.messaging.RemoteMessage;
import androidx.work.Data;
import androidx.work.WorkerParameters;

import com.zenronix.wine.Insider.InsiderFirebaseMessagingService;
import com.zenronix.wine.Promotion.storecampaign.CheckCampaignInGeofenceWorker;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import stubs.device.Device;

/** Push messages (FCM): a plain one as a notification that opens its page, Insider's to the Insider SDK; a campaign's, by the geofence worker once in its store's area. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Device.PHONE)
public class PushTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Device device = new Device();

    @After
    public void close() {
        device.close();
    }

    /**
     * Arguments are read as key and value in turn; an odd count would make data[i + 1] run past
     * the array end.
     */
    private void push(String... data) {
        RemoteMessage.Builder message = new RemoteMessage.Builder("wine@fcm.googleapis.com");
        for (int i = 0; i < data.length; i += 2) {
            message.addData(data[i], data[i + 1]);
        }
        Robolectric.setupService(InsiderFirebaseMessagingService.class).onMessageReceived(message.build());
    }

    private List<Notification> notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /** The user taps the notification: its intent starts as the system sends it. */
    private void tap(Notification notification) throws Exception {
        // Starts the intent the notification saved, with NEW_TASK added because it is started from
        // the application context rather than an activity.
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        app.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        device.run(500);
    }

    @Test
    public void plainMessageIsANotificationThatOpensItsPage() throws Exception {
        device.start(1000);
        device.expect("Redeem your points", 10000);
        device.tap("No");
        device.tap("id:bmb_3");
        device.tap("Log in");
        device.type("id:edtwhUsername", "alice@example.com");
        device.type("id:edtwhPassword", "Wine1234");
        device.tap("id:gbtnLogin");
        device.expect("Welcome back,", 5000);
        // the app in the background: the push is a notification (in the app, it is a banner)
        device.home();
        push("section", "E_STAMP", "target", "", "title", "Rose week", "content", "Double stamps on rose wines");
        Notification shown = notifications().get(0);
        assertEquals("Rose week", shown.extras.getString(Notification.EXTRA_TITLE));
        // Plain messages are posted on the "mb_0001" channel.
        assertEquals("mb_0001", shown.getChannelId());
        tap(shown);
        device.expect("Domaine du Lac Chablis", 10000);
    }

    @Test
    public void insiderMessageGoesToTheInsiderSdk() {
        push("source", "Insider", "title", "Hello from Insider");
        // Nothing is posted by the app itself, because an Insider message is passed to the Insider
        // SDK.
        assertTrue(notifications().isEmpty());
    }

    @Test
    public void campaignMessageIsNotifiedOnceInItsStoresArea() throws Exception {
        // the phone stands in the Central store's area when a one-time campaign for the store comes
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Fixes the last known GPS fix at the Central store's coordinates, and enables the
        // provider so the location can be read.
        Location central = new Location(LocationManager.GPS_PROVIDER);
        central.setLatitude(22.2819);
        central.setLongitude(114.1581);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, central);
        // The campaign window runs from one day before now to one day after (86400000 ms either
        // way), so the current time is always inside it.
        SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        push("adobePush", "{\"campaignId\":\"C1\",\"storeCode\":[\"S001\"],\"message\":[{\"langCode\":\"EN\",\"message\":\"A free glass at Central\"}],"
                + "\"startDate\":\"" + time.format(new Date(System.currentTimeMillis() - 86400000L)) + "\",\"endDate\":\"" + time.format(new Date(System.currentTimeMillis() + 86400000L))
                + "\",\"landingType\":\"E_STAMP\",\"landingValue\":\"\",\"frequency\":\"one-time-only\"}");
        // Receiving the campaign alone posts nothing; delivery waits for the geofence check.
        assertTrue(notifications().isEmpty());
        device.start(1000);
        // the app's question about location, then the system's: the store areas load and the geofence work is scheduled
        device.expect("Allow location all the time", 10000);
        device.tap("Yes");
        device.answerPermissions(true);
        device.run(2000);
        // Runs the scheduled work, so the geofence worker checks the campaign against the stored
        // location.
        device.runJobs();
        // Expects two notifications in total, and at least one of them is the campaign's text in
        // English.
        assertTrue(device.waitFor(() -> notifications().size() == 2, 5000));
        assertTrue(notifications().stream().anyMatch(n -> "A free glass at Central".equals(n.extras.getString(Notification.EXTRA_TITLE))));
        // the next period's run in the same area: a one-time campaign is not delivered again
        new CheckCampaignInGeofenceWorker(app, new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(), null, 0, null, null, null, null, null)).doWork();
        // The count stays at two, since the campaign's frequency is one-time-only.
        assertEquals(2, notifications().size());
    }
}
