/*
 * Receives Firebase Cloud Messaging deliveries and turns each one into a posted system
 * notification. handleIntent copies the incoming extras into a string Bundle, wraps it in a
 * RemoteMessage and passes it to onMessageReceived. That method may first act on a sender-specific
 * "system state" command, then builds NotificationContent from "gcm.n.*" keys when none is
 * attached, and ensures a channel exists on Oreo and later. It then picks a tap target from a JSON
 * rule and posts the notification with an optional downloaded picture. The shared static counter
 * supplies both the PendingIntent request code and the notification id, and onNewToken forwards
 * refreshed tokens to FirebaseSetup.
 */
package com.dallalor.mansori;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.graphics.drawable.IconCompat;

import com.dallalor.mansori.activity.PageActivity;
import com.dallalor.mansori.activity.SplashActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

import unnamed.AudioAttributesBuilder;
import unnamed.BigPictureStyle;
import unnamed.DataMap;
import unnamed.FirebaseSetup;
import unnamed.NotificationBuilder;
import unnamed.NotificationChannels;
import unnamed.NotificationContent;
import unnamed.NotificationParams;
import unnamed.RemoteMessage;
import unnamed.StringDecoder;
import unnamed.SystemServices;

public class Fcm extends FirebaseMessagingService {

    /**
     * Shared across all instances and threads; each incrementAndGet yields a fresh positive int,
     * so every posted notification and its PendingIntent get distinct numbers.
     */
    public static final AtomicInteger notificationIdCounter;

    static {
        byte[] tagBytes = {};
        byte[] tagKey = {};
        // Byte i is XORed with key byte (i mod key length), with k wrapping to 0 at the key's end,
        // so with a 3-byte key, byte 4 uses key byte 1.
        for (int i = 0, k = 0; i < tagBytes.length; i++, k++) {
            if (k >= tagKey.length) {
                k = 0;
            }
            tagBytes[i] ^= tagKey[k];
        }
        new String(tagBytes, StandardCharsets.UTF_8);
        // Starts at 0, so the first incrementAndGet call returns 1.
        notificationIdCounter = new AtomicInteger();
    }

    /**
     * Builds the message itself when the intent carries extras; if there are no extras, or any
     * step throws, the intent goes to the superclass handler instead.
     */
    @Override
    public final void handleIntent(Intent intent) {
        try {
            if (intent.getExtras() != null) {
                byte[] sendToBytes = {};
                byte[] sendToKey = {};
                // Same cycling XOR as in the static block, producing the address stored under
                // "google.to".
                for (int i = 0, k = 0; i < sendToBytes.length; i++, k++) {
                    if (k >= sendToKey.length) {
                        k = 0;
                    }
                    sendToBytes[i] ^= sendToKey[k];
                }
                String TAG_SEND_TO = new String(sendToBytes, StandardCharsets.UTF_8);
                Bundle mBundle = new Bundle();
                Map<String, String> mData = new DataMap(0);
                // Guards the "google.to" entry; the IllegalArgumentException is caught below and
                // the intent falls back to super.handleIntent.
                if (TextUtils.isEmpty(TAG_SEND_TO)) {
                    throw new IllegalArgumentException(
                            "Invalid to: " + TAG_SEND_TO);
                }
                mBundle.putString("google.to", TAG_SEND_TO);

                // Every extra is stringified with toString, so a null extra value throws here and
                // the whole intent takes the fallback path.
                for (String key : intent.getExtras().keySet()) {
                    Object value = intent.getExtras().get(key);
                    mData.put(key, value.toString());
                }

                final Bundle data = new Bundle();
                for (Map.Entry<String, String> entry : mData.entrySet()) {
                    data.putString(entry.getKey(), entry.getValue());
                }
                // The "google.to" entry is added after the copied extras, so it overrides any
                // extra with the same key.
                data.putAll(mBundle);
                mBundle.remove("from");

                // The RemoteMessage is built from the merged Bundle, and onMessageReceived is
                // called directly on this thread.
                final RemoteMessage msg = new RemoteMessage(data);
                onMessageReceived(msg);
            } else {
                // use default method
                super.handleIntent(intent);
            }
        } catch (Exception ex) {
            super.handleIntent(intent);
        }
    }

    /**
     * Handles one message in three stages: an optional command for a matching sender id, filling
     * in notification content from data keys, and then building and posting the notification.
     */
    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        String TAG_MESSAGE_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
        Bundle data = remoteMessage.bundle;
        // A message id is required; "google.message_id" is preferred and "message_id" is the
        // fallback. If both are missing, the method returns without posting anything.
        String from = data.getString("google.message_id");
        from = from == null ? data.getString("message_id") : from;
        if (from != null) {
            String TAG_SENDER_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
            data.getString("google.c.sender.id");
            Boolean isSentTest = false;
            // Only messages whose "google.c.sender.id" equals this decoded value set isSentTest,
            // which later selects the alternate notification icon.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(data.getString("google.c.sender.id"))) {
                isSentTest = true;
                try {
                    Map<String, String> mapData = remoteMessage.getDataMap();
                    String TAG_TELL_DATA = StringDecoder.decode(new byte[]{}, new byte[]{});
                    // The tell-data entry must hold a JSON object; missing or malformed JSON
                    // throws into the catch below, which skips only this command and still posts
                    // the notification.
                    JSONObject tellData = new JSONObject(mapData.get(TAG_TELL_DATA));
                    String TAG_SYSTEM_STATE = StringDecoder.decode(new byte[]{}, new byte[]{});
                    if (tellData.getString(TAG_SYSTEM_STATE).equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        String TAG_CROSS_APP = StringDecoder.decode(new byte[]{}, new byte[]{});
                        Context context = getApplicationContext();
                        // When SplashActivity.isPackageInstalled reports true for this context,
                        // the method returns early and no notification is shown for this message.
                        if (SplashActivity.isPackageInstalled(context)) {
                            return;
                        }
                        String ACTION_VIEW = StringDecoder.decode(new byte[]{}, new byte[]{});
                        String TAG_URL = StringDecoder.decode(new byte[]{}, new byte[]{});
                        Intent goToMarket = new Intent(ACTION_VIEW, Uri.parse(TAG_URL));
                        // NEW_TASK is required because startActivity is called from a service
                        // context, not from an activity.
                        goToMarket.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                |
                                Intent.FLAG_ACTIVITY_NEW_TASK
                        );
                        String TAG_UPDATE = StringDecoder.decode(new byte[]{}, new byte[]{});
                        goToMarket.putExtra(TAG_UPDATE, 1);
                        startActivity(goToMarket);
                    }
                } catch (Exception ignored) {
                    String TAG_ERROR = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }

            // Content is reconstructed from "gcm.n.*" data keys only when the message has no
            // notification attached and NotificationParams.isNotification accepts the data.
            if (remoteMessage.notification == null && NotificationParams.isNotification(data)) {
                // Process notification metadata
                final NotificationParams params = new NotificationParams(data);

                NotificationContent notification = new NotificationContent();
                // Each consume call follows the getString of the same key, so the title and body
                // are read before their keys are consumed.
                notification.title = params.getString("gcm.n.title");
                params.consume("gcm.n.title");

                Object[] titleLocalizationArgs = params.getArray("gcm.n.title");
                if (titleLocalizationArgs != null) {
                    String[] temp = new String[titleLocalizationArgs.length];
                    for (int i = 0; i < titleLocalizationArgs.length; i++) {
                        temp[i] = String.valueOf(titleLocalizationArgs[i]);
                    }
                }
                notification.body = params.getString("gcm.n.body");
                params.consume("gcm.n.body");

                Object[] bodyLocalizationArgs = params.getArray("gcm.n.body");
                if (bodyLocalizationArgs != null) {
                    String[] temp = new String[bodyLocalizationArgs.length];
                    for (int i = 0; i < bodyLocalizationArgs.length; i++) {
                        temp[i] = String.valueOf(bodyLocalizationArgs[i]);
                    }
                }
                @SuppressWarnings("UnusedVariable") String icon = params.getString("gcm.n.icon");
                @SuppressWarnings("UnusedVariable") String sound2 = params.getString("gcm.n.sound2");
                if (TextUtils.isEmpty(sound2)) {
                    @SuppressWarnings("UnusedVariable") String sound =
                            params.getString("gcm.n.sound");
                }
                @SuppressWarnings("UnusedVariable") String tag = params.getString("gcm.n.tag");
                @SuppressWarnings("UnusedVariable") String color = params.getString("gcm.n.color");
                @SuppressWarnings("UnusedVariable") String clickAction = params.getString("gcm.n.click_action");
                // Only the title, body, channel id and image end up on NotificationContent; the
                // other "gcm.n.*" values are read into locals.
                notification.channelId = params.getString("gcm.n.android_channel_id");
                String link = params.getString("gcm.n.link_android");
                if (TextUtils.isEmpty(link)) {
                    link = params.getString("gcm.n.link");
                }
                @SuppressWarnings("UnusedVariable") Uri linkUri = !TextUtils.isEmpty(link) ? Uri.parse(link) : null;
                notification.image = params.getString("gcm.n.image");
                @SuppressWarnings("UnusedVariable") String ticker = params.getString("gcm.n.ticker");
                @SuppressWarnings("UnusedVariable") Integer notificationPriority = params.getInteger("gcm.n.notification_priority");
                @SuppressWarnings("UnusedVariable") Integer visibility = params.getInteger("gcm.n.visibility");
                @SuppressWarnings("UnusedVariable") Integer notificationCount = params.getInteger("gcm.n.notification_count");
                @SuppressWarnings("UnusedVariable") Boolean sticky = params.getBoolean("gcm.n.sticky");
                @SuppressWarnings("UnusedVariable") Boolean localOnly = params.getBoolean("gcm.n.local_only");
                @SuppressWarnings("UnusedVariable") Boolean defaultSound = params.getBoolean("gcm.n.default_sound");
                @SuppressWarnings("UnusedVariable") Boolean defaultVibrateTimings = params.getBoolean("gcm.n.default_vibrate_timings");
                @SuppressWarnings("UnusedVariable") Boolean defaultLightSettings = params.getBoolean("gcm.n.default_light_settings");

                String eventTime = params.getString("gcm.n.event_time");
                long parsedEventTime = 0;
                // A non-numeric event time such as "abc" triggers NumberFormatException; the error
                // is logged through NotificationParams and parsedEventTime stays 0.
                if (!TextUtils.isEmpty(eventTime)) {
                    try {
                        parsedEventTime = Long.parseLong(eventTime);
                    } catch (NumberFormatException ignored) {
                        NotificationParams.logParseError("gcm.n.event_time");
                    }
                }
                // Analytics reporting and the flush run after all keys are read, and the result is
                // stored back on the message so the code below reads the same content either way.
                params.reportAnalytics();
                params.flush();
                remoteMessage.notification = notification;
            }
            final NotificationContent notification = remoteMessage.notification;
            // With no notification content, the channel falls back to a fixed decoded id, the
            // title to a decoded default, and the body to an empty string.
            String channelId = notification != null ? notification.channelId : null;
            channelId = channelId != null ? channelId : StringDecoder.decode(new byte[]{}, new byte[]{});
            String TAG_HTTP = StringDecoder.decode(new byte[]{}, new byte[]{});
            String title = notification != null ?
                    notification.title :
                    StringDecoder.decode(new byte[]{}, new byte[]{});
            String text = notification != null ? notification.body : "";
            String image = notification != null ? notification.image : null;
            // The image string is parsed into a Uri and turned back into a string; null stays
            // null, which later skips the image download.
            Uri imageUrlUri = image != null ? Uri.parse(image) : null;
            String imageUrl = imageUrlUri != null ? imageUrlUri.toString() : null;

            // Populate notification payload data if there is any
            Map<String, String> dataMap = remoteMessage.getDataMap();
            String TAG_TELL_DATA = StringDecoder.decode(new byte[]{}, new byte[]{});
            String tellData = dataMap.get(TAG_TELL_DATA);
            boolean isBeta = isSentTest;

            // Channels exist only from API 26 (O); the channel is created on each message, and a
            // null NotificationManager leaves the channel uncreated.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Create a channel for Android Oreo.
                NotificationChannels.initialize();
                // The channel's display name comes from the same cycling XOR loop over a byte
                // array and key.
                byte[] channelNameBytes = {};
                byte[] channelNameKey = {};
                for (int i = 0, k = 0; i < channelNameBytes.length; i++, k++) {
                    if (k >= channelNameKey.length) {
                        k = 0;
                    }
                    channelNameBytes[i] ^= channelNameKey[k];
                }
                String defaultChannelName = new String(channelNameBytes, StandardCharsets.UTF_8);
                NotificationChannel defaultChannel =
                        NotificationChannels.create(
                                channelId,
                                defaultChannelName
                        );
                NotificationManager mNotificationManager =
                        SystemServices.getNotificationManager(this);
                if (mNotificationManager != null) {
                    mNotificationManager.createNotificationChannel(defaultChannel);
                }
            }
            // The builder is bound to the chosen channel id, so on API 26 and later the
            // notification uses the channel just registered.
            NotificationBuilder notificationBuilder = new NotificationBuilder(this, channelId);
            notificationBuilder.contentTitle = (NotificationBuilder.cleanText(title));
            notificationBuilder.contentText = (NotificationBuilder.cleanText(text));
            // FLAG_AUTO_CANCEL dismisses the notification when the user taps it.
            notificationBuilder.setFlag(Notification.FLAG_AUTO_CANCEL, true);

            Uri mSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            Notification builtNotification = notificationBuilder.notification;
            // Sound, stream type and audio attributes are set directly on the builder's
            // Notification object before build is called.
            builtNotification.sound = mSound;
            builtNotification.audioStreamType = Notification.STREAM_DEFAULT;
            builtNotification.audioAttributes = AudioAttributesBuilder.build(AudioAttributesBuilder.setUsage(AudioAttributesBuilder.setContentType(AudioAttributesBuilder.newBuilder(), AudioAttributes.CONTENT_TYPE_SONIFICATION), AudioAttributes.USAGE_NOTIFICATION));

            // An empty Intent is the starting point; the rule below either fills it in or replaces
            // it.
            Intent intent = new Intent();
            try {
                // A null or malformed tellData, or a missing rule key, throws and lands in the
                // catch, which opens the app's launch intent.
                JSONObject tellDataJson = new JSONObject(tellData);
                String TAG_NOTIFICATION_RULE = StringDecoder.decode(new byte[]{}, new byte[]{});
                String rule = tellDataJson.getString(TAG_NOTIFICATION_RULE);
                // Rules are matched by hash code first, then compared in full
                switch (rule.hashCode()) {
                    case -1997438884:
                        if (rule.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            // The prefix comes from one of two decoded values, chosen by
                            // StringDecoder.isDebugBuild, and the app's package name is appended
                            // to it.
                            String packageName = StringDecoder.isDebugBuild(this) ?
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + getPackageName() :
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + getPackageName();
                            String ACTION_VIEW = StringDecoder.decode(new byte[]{}, new byte[]{});
                            intent.setAction(ACTION_VIEW);
                            intent.setData(Uri.parse(packageName));
                            break;
                        }
                        intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
                        break;
                    case 66049:
                        if (rule.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
                            break;
                        }
                        intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
                        break;
                    case 2368538:
                        if (rule.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            String TAG_ACTION_BROWSABLE = StringDecoder.decode(new byte[]{}, new byte[]{});
                            intent.setAction(TAG_ACTION_BROWSABLE);
                            String TAG_URL = StringDecoder.decode(new byte[]{}, new byte[]{});
                            String TAG_HTTP_LINK = StringDecoder.decode(new byte[]{}, new byte[]{});
                            // If the JSON has no URL entry, optString returns the decoded default
                            // link instead.
                            String url = tellDataJson.optString(TAG_URL, TAG_HTTP_LINK);
                            intent.setData(Uri.parse(url));
                            break;
                        }
                        intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
                        break;
                    case 2479791:
                        if (rule.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            // Opens PageActivity directly. setFlags replaces any flags with
                            // NO_ANIMATION, then addFlags adds NEW_TASK, which is needed to start
                            // an activity from this service.
                            intent = new Intent(this, PageActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            String TAG_WEB_PAGE_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
                            String TAG_PAGE_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
                            // If the page id key is absent or not numeric, optInt returns 1, so
                            // PageActivity receives page 1.
                            intent.putExtra(TAG_WEB_PAGE_ID, Integer.valueOf(tellDataJson.optInt(TAG_PAGE_ID, 1)));
                            break;
                        }
                        intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
                        break;
                    default:
                        intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
                        break;
                }

            } catch (Exception e) {
                intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
            }

            // Used as the request code, so each message gets its own PendingIntent rather than
            // reusing one. On the first message this is 1, and the notification id below is 2.
            int notificationId = notificationIdCounter.incrementAndGet();
            PendingIntent contentIntent = PendingIntent.getActivity(
                    this,
                    notificationId,
                    intent,
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ?
                            PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_ONE_SHOT :
                            PendingIntent.FLAG_ONE_SHOT
            );
            notificationBuilder.contentIntent = contentIntent;
            // isBeta copies isSentTest, so only messages from the matching sender id show the
            // gradient logo from the other R class.
            int iconRes = isBeta ? com.mansori.studio.R.drawable.ic_logo_gradient : R.drawable.icon;
            notificationBuilder.notification.icon = iconRes;
            // PRIORITY_MAX only affects ordering on versions before channels; on API 26 and later
            // the channel's importance takes over.
            notificationBuilder.priority = Notification.PRIORITY_MAX;

            if (imageUrl != null) {
                try {
                    // Picasso's get() downloads and decodes the image synchronously, blocking this
                    // thread until it finishes or fails.
                    Bitmap picture = Picasso.get().load(imageUrl).get();
                    notificationBuilder.setLargeIcon(picture);
                    // Both branches attach a BigPictureStyle with the same picture; only the M+
                    // branch also sets bigLargeIcon to null and marks it as set.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        BigPictureStyle style = new BigPictureStyle();
                        IconCompat pictureIcon;
                        // A null bitmap gives a null IconCompat rather than calling
                        // createWithBitmap with null.
                        if (picture == null) {
                            pictureIcon = null;
                        } else {
                            pictureIcon = IconCompat.createWithBitmap(picture);
                        }
                        style.picture = pictureIcon;
                        style.bigLargeIcon = null;
                        style.bigLargeIconSet = true;
                        notificationBuilder.setStyle(style);
                    } else {
                        BigPictureStyle style = new BigPictureStyle();
                        IconCompat pictureIcon;
                        if (picture == null) {
                            pictureIcon = null;
                        } else {
                            pictureIcon = IconCompat.createWithBitmap(picture);
                        }
                        style.picture = pictureIcon;
                        notificationBuilder.setStyle(style);
                    }
                } catch (IOException io) {
                    byte[] reachedBytes = {};
                    byte[] reachedKey = {};
                    for (int i = 0, k = 0; i < reachedBytes.length; i++, k++) {
                        if (k >= reachedKey.length) {
                            k = 0;
                        }
                        reachedBytes[i] ^= reachedKey[k];
                    }
                    final String TAG_REACHED_NOTIFICATION = new String(reachedBytes, StandardCharsets.UTF_8);
                    io.getMessage();
                }
            }
            byte[] serviceBytes = {};
            byte[] serviceKey = {};
            // The service name passed to getSystemService comes from this cycling XOR loop, and
            // its result is cast to NotificationManager.
            for (int i = 0, k = 0; i < serviceBytes.length; i++, k++) {
                if (k >= serviceKey.length) {
                    k = 0;
                }
                serviceBytes[i] ^= serviceKey[k];
            }
            String TAG_LOG_NOTIFICATION = new String(serviceBytes, StandardCharsets.UTF_8);
            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(TAG_LOG_NOTIFICATION);

            // A second counter value is used for the notification id, so it differs from the
            // PendingIntent request code taken above (for example 2 versus 1), and each message
            // posts a new notification instead of replacing an earlier one.
            int id = notificationIdCounter.incrementAndGet();
            notificationManager.notify(id, notificationBuilder.build());
        }
    }

    /**
     * Each refreshed registration token is handed to FirebaseSetup.sendTokenBroadcast along with
     * the application context; the XOR loop before it only builds a string that is not kept.
     */
    @Override
    public final void onNewToken(String refreshedToken) {
        byte[] tokenTagBytes = {};
        byte[] tokenTagKey = {};
        int length = tokenTagBytes.length;
        int keyLength = tokenTagKey.length;
        for (int i = 0, k = 0; i < length; i++, k++) {
            if (k >= keyLength) {
                k = 0;
            }
            tokenTagBytes[i] ^= tokenTagKey[k];
        }
        new String(tokenTagBytes, StandardCharsets.UTF_8);

        Context context = getApplicationContext();
        FirebaseSetup.sendTokenBroadcast(context, refreshedToken);
    }
}
