/*
 * Receives Firebase Cloud Messaging data messages and sends each one down one of three paths.
 * Messages whose "source" is "Insider" go straight to the Insider SDK. Messages that carry a
 * campaign payload are decoded with Gson and handed to the application helper. Every other message
 * is parsed into the public static fields and turned into an Intent for MainActivity. That Intent
 * is either queued and posted on the app event bus, when the app is in the foreground with a user
 * logged in, or wrapped in a PendingIntent behind a system notification whose id comes from a
 * counter persisted with Hawk.
 */
package com.zenronix.wine.Insider;

import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.zenronix.wine.Activity.MainActivity;
import com.zenronix.wine.Model.promotion.storecampaign.CampaignMessage;
import com.zenronix.wine.R;
import com.zenronix.wine.Utils.MyApplication;
import app.wine.core.util.AppState;
import app.wine.common.util.PushMessageQueue;
import app.wine.core.util.UserSession;
import app.wine.common.model.push.InAppPushEvent;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.lannorix.hawk.Hawk;
import com.pelteno.insider.Insider;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class InsiderFirebaseMessagingService extends FirebaseMessagingService {

    /** The last plain push's values; each plain push sets them anew. */
    public static String actionType = "";
    public static String action = "";
    public static String title = "";
    public static String content = "";
    public static String inboxType = "";

    /**
     * Runs once for each incoming message. Exactly one of the three branches handles it, and the
     * plain branch returns early when it posts in-app instead of notifying.
     */
    @Override
    public void onMessageReceived(RemoteMessage message) {
        String data = "";
        message.getData().toString();
        // Only a "source" value of exactly "Insider", compared case-sensitively, hands the whole
        // RemoteMessage to the SDK; nothing else in this method runs for it.
        if (message.getData().containsKey("source") &&
                message.getData().get("source").equals("Insider")) {
            Insider.Instance.handleFCMNotification(getApplicationContext(), message);
        } else {
            Map<String, String> remoteData = message.getData();
            // The campaign payload is a JSON string held in one data key; it is mapped to
            // CampaignMessage and passed on as a one-element list. Any parse or handling exception
            // is printed and swallowed, so no notification is shown for that message.
            if(remoteData.containsKey("adobePush")){
                data = remoteData.get("adobePush");
                try {
                    Gson gson = new Gson();
                    CampaignMessage campaign = gson.fromJson(data, CampaignMessage.class);
                    ((MyApplication) getApplication()).appHelper.handleCampaignMessages(Collections.singletonList(campaign));
                } catch (Exception ex){
                    ex.printStackTrace();
                    ex.getLocalizedMessage();
                }
            } else{
                Gson gson = new Gson();
                data = gson.toJson(remoteData);
                String bannerType = remoteData.get("contentType");
                String message_id = remoteData.get("value");
                String msg = remoteData.get("MSG");
                // Reset before parsing, so a key missing from this push cannot carry a value from
                // the previous push into the Intent extras.
                actionType = action = title = content = inboxType = "";

                // Keys are matched case-insensitively, so "Title" and "TITLE" both fill title. If
                // the map holds two spellings of one key, whichever the iteration visits last
                // wins. Unknown keys are ignored.
                for (Map.Entry<String, String> entry : remoteData.entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    String offerName = entry.getValue();

                    if (entry.getKey().toLowerCase().equals("section")) {
                        actionType = entry.getValue();
                    }

                    if (entry.getKey().toLowerCase().equals("target")) {
                        action = entry.getValue();
                    }

                    if (entry.getKey().toLowerCase().equals("title")) {
                        title = entry.getValue();
                    }

                    if (entry.getKey().toLowerCase().equals("content")) {
                        content = entry.getValue();
                    }

                    if (entry.getKey().toLowerCase().equalsIgnoreCase("inboxType")) {
                        inboxType = entry.getValue();
                    }
                }

                // CLEAR_TOP reuses a running MainActivity and removes the activities above it. The
                // extras carry the parsed routing values, and isBlock is always false on this
                // path.
                Intent intent = new Intent(this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("isPush", true);
                intent.putExtra("action", action);
                intent.putExtra("actionType", actionType);
                intent.putExtra("isBlock", false);
                intent.putExtra("inboxType", inboxType);
                // A unique data URI per push makes each Intent differ under Intent.filterEquals.
                // Because every push uses request code 0, PendingIntent.getActivity then returns a
                // new PendingIntent instead of an earlier one that still holds the previous push's
                // extras.
                intent.setData(Uri.parse("custom://" + System.currentTimeMillis()));

                // Starts as background and flips to foreground only if a running process at
                // IMPORTANCE_FOREGROUND lists this app's package.
                boolean isBackground = true;

                Context context = getApplicationContext();
                ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                List<ActivityManager.RunningAppProcessInfo> runningProcesses = am.getRunningAppProcesses();
                for (ActivityManager.RunningAppProcessInfo processInfo : runningProcesses) {
                    if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                        for (String activeProcess : processInfo.pkgList) {
                            if (activeProcess.equals(context.getPackageName())) {
                                isBackground = false;
                            }
                        }
                    }
                }

                // in foreground with a logged-in user: show the push inside the app
                if (!isBackground) {
                    boolean appActive = AppState.isActive;
                    // With no logged-in user, the foreground case falls through to the system
                    // notification below.
                    if (UserSession.isLoggedIn) {
                        InAppPushEvent pushEvent = new InAppPushEvent();
                        // An empty title falls back to the app name and empty content falls back
                        // to the MSG value, which is null when that key is absent.
                        if (TextUtils.isEmpty(title)) {
                            pushEvent.title = getString(R.string.app_name);
                        } else {
                            pushEvent.title = title;
                        }
                        if (TextUtils.isEmpty(content)) {
                            pushEvent.content = msg;
                        } else {
                            pushEvent.content = content;
                        }

                        pushEvent.intent = intent;
                        // The event is kept in PushMessageQueue.messages as well as posted on the
                        // event bus.
                        PushMessageQueue.messages.add(pushEvent);
                        MyApplication.getInstance().eventBus.post(pushEvent);
                        // Returning here skips the system notification, so a foreground push is
                        // shown once, in-app only.
                        return;
                    }
                }

                // FLAG_IMMUTABLE stops whoever fires the PendingIntent from filling in or changing
                // the Intent.
                PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                        PendingIntent.FLAG_IMMUTABLE);

                int defaultColor = getResources().getColor(R.color.color_primary);

                Bitmap largeIcon = BitmapFactory.decodeResource(getResources(), R.drawable.app_icon);
                Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, (String) null);
                notificationBuilder.setSmallIcon(R.drawable.app_icon);  // notification icon
                notificationBuilder.setLargeIcon(largeIcon);

                // Title and text are chosen by content alone. Without content, the app name and
                // the MSG value are used; with content, the title field is shown even when it is
                // empty.
                if (TextUtils.isEmpty(content)){
                    notificationBuilder.setContentTitle(getString(R.string.app_name));
                    notificationBuilder.setContentText(msg);
                }else{
                    notificationBuilder.setContentTitle(title);
                    notificationBuilder.setContentText(content);
                }

                notificationBuilder.setSound(notificationSound);  //Set notification sound
                notificationBuilder.setContentIntent(pendingIntent);  // intent
                notificationBuilder.setColor(defaultColor);  // icon color
                notificationBuilder.setAutoCancel(true);  // cancel on tap
                notificationBuilder.setChannelId("mb_0001");  // channel id
                notificationBuilder.setPriority(1);  // high priority

                // expandable notification
                NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
                // Uses the same fallback as the collapsed text, so the expanded view shows the
                // same body.
                style.bigText(TextUtils.isEmpty(content) ? msg : content);
                notificationBuilder.setStyle(style);

                NotificationManager notificationManager =
                        (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                // if is android 8 or above
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    // From API 26 a notification is not shown unless its channel exists, so the
                    // channel is created before notify. Creating a channel again with an existing
                    // id keeps any importance the user has changed.
                    NotificationChannel notificationChannel = new NotificationChannel("mb_0001",
                            getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT);
                    notificationManager.createNotificationChannel(notificationChannel);
                }
                // Set Dynamic notificatio id
                int notificationId = Hawk.get("NotifyID", 0);
                if (notificationId >= 50) {
                    notificationId = 0;
                }
                Hawk.put("NotifyID", notificationId + 1);
                notificationManager.notify(notificationId, notificationBuilder.build());
            }
        }
    }
}
