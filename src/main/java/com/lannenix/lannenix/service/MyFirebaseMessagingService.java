/*
 * Turns incoming push data messages into system notifications, and hands Freshchat pushes to the
 * Freshchat SDK instead. onMessageReceived validates the payload, copies its values into instance
 * fields, then calls showNotification. showNotification reads those fields to pick a channel,
 * records whether notifications can be shown, builds the intent for a tap and posts the
 * notification. The two methods share state only through these fields, so showNotification depends
 * on onMessageReceived filling them first. The notification id comes from a stored preference and
 * is advanced after each post, so successive notifications get different ids.
 */
package com.lannenix.lannenix.service;

import app.display.AppUtils;
import app.deeplink.DeepLinkUtils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.freshchat.consumer.sdk.Freshchat;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.lannenix.lannenix.CommonWebViewAcy;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.activity.MainActivity;
import com.lannenix.lannenix.bean.AppTempData;
import com.lannenix.lannenix.bean.CouponModule;
import com.lannenix.lannenix.bean.NotificationStatusAnalytics;
import com.lannenix.lannenix.rebuild.LannenixApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Message id from the payload's "id" key; it is logged with the delivery status and passed to
     * the opened screen.
     */
    public String notificationUrlId = "";
    /**
     * Payload values for target url, message type, type-specific JSON and sound mode; each becomes
     * "" when its key is absent.
     */
    public String url = "", type = "", data = "", sound = "";
    /**
     * Loaded from preferences for each message (520 when nothing is stored). It serves as both the
     * notify id and the PendingIntent request code.
     */
    public int notificationId;

    /**
     * Expects onMessageReceived to have set the fields. At the end it clears url and
     * notificationUrlId, and leaves type, data and sound for the next message to overwrite.
     */
    public final void showNotification() {
        NotificationManager notificationManager = (NotificationManager)
                LannenixApplication.localizedContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // soundUri stays null unless sound is "lannenix".
        Uri soundUri = null;
        String channelId;
        String channelName;
        // Each sound mode has its own channel. Empty sound uses the silent channel, "lannenix" uses
        // the custom-sound channel, and anything else uses the default channel. On Android O and
        // later a channel's sound is fixed once created, so one id cannot be shared across modes.
        if (TextUtils.isEmpty(sound)) {
            channelId = AppUtils.getStringById(R.string.notification_silent_channel_id);
            channelName = AppUtils.getStringById(R.string.notification_silent_channel_name);
        } else if ("lannenix".equals(sound)) {
            soundUri = Uri.parse("android.resource://com.lannenix.lannenix/2131755010");
            channelId = AppUtils.getStringById(R.string.notification_sound_channel_id);
            channelName = AppUtils.getStringById(R.string.notification_sound_channel_name);
        } else {
            channelId = AppUtils.getStringById(R.string.notification_channel_id);
            channelName = AppUtils.getStringById(R.string.notification_channel_name);
        }
        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId,
                    channelName,
                    NotificationManager.IMPORTANCE_HIGH);
            // In the default mode no sound is set, so the channel keeps the system default
            // notification sound.
            if(TextUtils.isEmpty(sound)){
                channel.setSound(null, null);
            }else if("lannenix".equals(sound)){
                channel.setSound(soundUri, Notification.AUDIO_ATTRIBUTES_DEFAULT);
            }
            // Creating a channel whose id already exists does not add a second channel; the system
            // keeps the existing one and its sound.
            notificationManager.createNotificationChannel(channel);
        }
        // Status saved for analytics: 0 means the notification can be shown, 1 means notifications
        // are off for the app, 2 means this channel's importance is NONE.
        int notificationStatus = 0;
        boolean isNotificationEnable = NotificationManagerCompat.from(this).areNotificationsEnabled();
        if (!isNotificationEnable) {
            notificationStatus = 1; // unable to receive message
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = notificationManager.getNotificationChannel(channelId);
            if (channel.getImportance() == NotificationManager.IMPORTANCE_NONE) {
                notificationStatus = 2; // unable to receive message
            }
        }
        // Appends one entry per message to the list stored under "notification_status_analytics",
        // starting a new list when nothing was stored. The timestamp is in seconds.
        List<NotificationStatusAnalytics> analytics = AppUtils.readObjectFromFile(this, "notification_status_analytics", List.class);
        if(analytics == null){
            analytics = new ArrayList<>();
        }
        analytics.add(new NotificationStatusAnalytics(notificationUrlId, notificationStatus, System.currentTimeMillis()/1000));
        AppUtils.writeObjectToFile(this,"notification_status_analytics", analytics);
        // Title and text come from AppTempData, where onMessageReceived stored them, not from
        // fields of this service.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(LannenixApplication.localizedContext, channelId)
                .setSmallIcon(R.mipmap.ic_launcher_99)
                .setContentTitle(AppTempData.getAppNotificationTitle())
                .setContentText(AppTempData.getAppNotificationContent());

        // Below Android O these builder settings decide the sound. DEFAULT_ALL in the default mode
        // includes the default sound; the other two modes leave sound out of the defaults and set
        // their own, either none or the custom uri.
        if (TextUtils.isEmpty(sound)) {
            builder.setDefaults(NotificationCompat.DEFAULT_VIBRATE | NotificationCompat.DEFAULT_LIGHTS);
            builder.setSound(null);
        } else if ("lannenix".equals(sound)) {
            builder.setDefaults(NotificationCompat.DEFAULT_VIBRATE | NotificationCompat.DEFAULT_LIGHTS);
            builder.setSound(soundUri);
        }else {
            builder.setDefaults(NotificationCompat.DEFAULT_ALL);
        }

        // Resolution order: a deep-link intent for the url if DeepLinkUtils builds one, otherwise
        // a web-view screen for urls starting with "http", otherwise the main screen.
        Intent intent = DeepLinkUtils.buildIntentForUrl((MyFirebaseMessagingService.this), url);
        if(intent == null){
            if (url!= null && url.startsWith("http")) {
                intent = new Intent(MyFirebaseMessagingService.this, CommonWebViewAcy.class);
                intent.putExtra("url", url);
            } else {
                intent = new Intent(MyFirebaseMessagingService.this, MainActivity.class);
            }
        }
        // Any target other than MainActivity gets the IsNeedStartMainAcy flag. An intent with no
        // component makes getComponent() return null, and the catch then sets the flag as well.
        try {
            String activityName = intent.getComponent().getShortClassName();
            if(!activityName.contains("MainActivity")){
                intent.putExtra("IsNeedStartMainAcy", true);
            }
        }catch (Exception e){
            intent.putExtra("IsNeedStartMainAcy", true);
        }
        intent.putExtra("NotificationUrlId", notificationUrlId);
        intent.putExtra("NotificationId", notificationId);
        // For "send_coupon" messages the data JSON is parsed into a CouponModule and attached. A
        // parse error propagates to onMessageReceived's catch, so the notification is not posted.
        if("send_coupon".equals(type)){
            intent.putExtra("coupon", new Gson().fromJson(data, CouponModule.class));
        }

        // Using notificationId as the request code keeps each notification's PendingIntent
        // separate. FLAG_UPDATE_CURRENT replaces the extras if a code is reused.
        PendingIntent pendingIntent = PendingIntent.getActivity(MyFirebaseMessagingService.this, notificationId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        builder.setContentIntent(pendingIntent);
        Notification notification = builder.build();

        // The tag "AppNotice" plus the id identify this notification; the screen it opens cancels
        // it by them. The id is then incremented and stored: a first message uses the default 520
        // and stores 521 for the next.
        notificationManager.notify("AppNotice", notificationId, notification);
        // The pre-increment stores the next id. If storing fails the error is ignored, and the
        // next message reuses this id and replaces this notification.
        try {
            AppUtils.putPreference("NotificationInfo", "NotificationId", ++notificationId);
        }catch (Exception e){}

        // Clears the per-message url and id so their values do not carry into a later call.
        url = "";
        notificationUrlId = "";
    }

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        if (Freshchat.isFreshchatNotification(remoteMessage)) { // To identify if the push is meant for Freshchat
            Freshchat.getInstance(this);
            Freshchat.handleFcmMessage(this, remoteMessage);
        }else {
            try {
                final Map<String, String> data = remoteMessage.getData();
                // Only data messages are handled: an empty data map, or a missing or blank title
                // or body, drops the message silently.
                if (AppUtils.isNotEmptyMap(data)) {
                    if (!AppUtils.isNotBlank(data.get("title")))
                        return;
                    if (!AppUtils.isNotBlank(data.get("body")))
                        return;
                    // A message whose title and body both equal the last shown ones counts as a
                    // duplicate and is dropped. The comparison uses the values that AppTempData
                    // still holds from the previous notification.
                    if(AppUtils.isStringEqual(AppTempData.getAppNotificationTitle(), data.get("title"))
                            && AppUtils.isStringEqual(AppTempData.getAppNotificationContent(), data.get("body")))
                        return;

                    // getPreference returns the stored value as a string (default 520), and it is
                    // parsed here; a non-numeric value throws and is logged below.
                    notificationId = Integer.parseInt(AppUtils.getPreference("NotificationInfo", "NotificationId", 520));
                    AppTempData.setAppNotificationTitle(data.get("title") != null ? data.get("title") : "");
                    AppTempData.setAppNotificationContent(data.get("body") != null ? data.get("body") : "");
                    notificationUrlId = data.get("id") != null ? data.get("id") : "";
                    url = data.get("url") != null ? data.get("url") : "";
                    type = data.get("type") != null ? data.get("type") : "";
                    // this.data is required because the local map named data shadows the field.
                    this.data = data.get("data") != null ? data.get("data") : "";
                    sound = data.get("sound") != null ? data.get("sound") : "";
                    showNotification();
                }
            } catch (Exception e) {
                AppUtils.logJsonError(MyFirebaseMessagingService.class.getSimpleName(), "onMessageReceived", Log.getStackTraceString(e));
            }
        }
    }
}
