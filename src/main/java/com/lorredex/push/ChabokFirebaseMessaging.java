/*
 * Receives Firebase Cloud Messaging callbacks and turns data messages into Android notifications,
 * then handles the broadcasts those notifications send back when they are tapped, dismissed or an
 * action button is pressed. An incoming message must pass the filters in onMessageReceived: SDK
 * enabled, matching device, not a cancel command, non-empty text or title, and not a duplicate. It
 * is then scheduled as a NotificationTask. sendNotification builds the notification from the
 * payload, the channel, icons, styles and per-topic settings, shows it and reports a SHOWN event,
 * while handleClickNotification classifies the returned intent, posts and tracks an event, and
 * opens a URL or an activity. The static helpers share notificationCounter, the single-thread
 * scheduler and the AdpPushClient singleton.
 */
package com.lorredex.push;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.RemoteViews;

import com.lorredex.push.notification.CollapsedViewBuilder;
import com.lorredex.push.notification.ExpandedViewBuilder;
import com.lorredex.push.service.ChabokNotificationOpenedReceiver;
import com.google.firebase.messaging.FirebaseMessagingService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationCompat.Action;
import androidx.core.app.NotificationCompat.BigPictureStyle;
import androidx.core.app.NotificationCompat.BigTextStyle;
import androidx.core.app.NotificationCompat.Builder;
import androidx.core.app.NotificationCompat.DecoratedCustomViewStyle;

import sdk.push.internal.AndroidUtils;
import sdk.push.internal.ChannelBuilder;
import sdk.push.internal.Logger;
import sdk.push.internal.MessageHistory;
import sdk.push.internal.NotificationTask;
import sdk.push.internal.NotificationTracker;
import sdk.push.internal.StringUtil;
import sdk.push.internal.SubscribeTask;
import sdk.push.internal.TlsSocketFactory;
import sdk.push.internal.UnsubscribeTask;
import sdk.push.internal.ViewIds;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The instance side only forwards the Firebase service callbacks and listens on the default
 * EventBus. All the real work is in static methods, so other components can call them with their
 * own Context.
 */
public class ChabokFirebaseMessaging extends FirebaseMessagingService {

    public static final String TAG = ChabokFirebaseMessaging.class.getName();
    /**
     * Shared by every sendNotification call in the process. It is pre-incremented for each
     * notification, so the first one shown gets id 1, the next 2, and so on. The count starts
     * again at 0 whenever the process restarts.
     */
    public static int notificationCounter = 0;
    /**
     * Runs NotificationTask commands one at a time in the order they are scheduled. Building a
     * notification may download images, so that work happens on this thread and not on the
     * Firebase callback thread.
     */
    public static final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    /**
     * Registering in the constructor and unregistering in onDestroy are paired. Without the
     * unregister call, the default bus would keep delivering createNotificationEvent to a
     * destroyed service and would keep it reachable.
     */
    public EventBus eventBus;

    public ChabokFirebaseMessaging() {
        eventBus = EventBus.getDefault();
        eventBus.register(this);
    }

    /**
     * The dismiss flag is set only on the delete intent that sendNotification attaches to each
     * notification. A null intent or a missing extra counts as not dismissed.
     */
    public static boolean isDismissIntent(Intent intent) {
        return intent != null && intent.getBooleanExtra("CHABOK_DISMISS_NOTIFICATION", false);
    }

    /**
     * Accepts a leading '#' followed by exactly 3 or 6 hex digits. For example "#1a2" and
     * "#11AA22" match, while "11aa22" (no '#') and "#11aa22ff" (8 digits) do not. Callers add the
     * '#' before checking.
     */
    public static boolean isHexColor(String color) {
        if (color == null) {
            return false;
        }
        Pattern pattern = Pattern.compile("^#([A-Fa-f0-9]{6}|[A-Fa-f0-9]{3})$");
        return pattern.matcher(color).matches();
    }

    /**
     * Resolves a drawable name from the payload to a resource id in the app's own package. It
     * returns 0 when the name is null, when resources or the package name are unavailable, or when
     * the lookup finds nothing. Callers treat 0 as "keep the current icon".
     */
    public static int getDrawableResource(String drawableName, Context context) {
        if (drawableName == null)
            return 0;

        // The name is trimmed so that " ic_star " and "ic_star" resolve to the same resource.
        drawableName = drawableName.trim();

        boolean isResName = false;
        if (drawableName != null) {
            // String.matches must cover the whole string, so this pattern rejects only a name made
            // of exactly one digit, such as "7". A name like "12abc" is still looked up.
            isResName = !drawableName.matches("^[0-9]");
        }

        if (isResName) {
            Resources resources = context.getResources();
            int resourceId = 0;
            if (resources != null) {
                String packageName = context.getPackageName();
                if (packageName != null)
                    resourceId = resources.getIdentifier(drawableName, "drawable",
                            context.getPackageName());
            }
            if (resourceId != 0) {
                return resourceId;
            }
        }

        return 0;
    }

    /**
     * Reads "ledColor" from the notification JSON and returns it as an ARGB int, or -1 when the
     * object is null, the key is missing or blank, or the value is not 3 or 6 hex digits. For
     * example "ff0000" becomes "#ff0000", and Color.parseColor gives 0xFFFF0000. A JSON error is
     * logged and -1 is returned.
     */
    public static int parseLedColor(JSONObject displayObject) {
        int ledColor = -1;
        if (displayObject == null)
            return ledColor;
        try {
            if (displayObject.has("ledColor")) {
                String color = displayObject.getString("ledColor");
                if (color != null && !color.trim().equals("")) {
                    if (color.startsWith("#") == false) {
                        color = "#" + color;
                    }
                    if (isHexColor(color)) {
                        ledColor = Color.parseColor(color);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ledColor;
    }

    /**
     * Copies each bundle entry into a JSONObject so the notification payload can be read the same
     * way whether it came from a Bundle or from a message. An entry that JSONObject.put rejects
     * with JSONException is skipped, and the rest are kept.
     */
    public static String bundleToJson(Bundle bundle) {
        JSONObject json = new JSONObject();
        Set<String> keys = bundle.keySet();
        for (String key : keys) {
            try {
                json.put(key, bundle.get(key));
            } catch (JSONException e) {
                continue;
            }
        }

        return json.toString();
    }

    /**
     * Entry point for intents that come back from the notification, its delete intent or one of
     * its action buttons. Any other intent is logged and ignored. The action type is chosen in
     * this order: dismissed, then action button, then opened.
     */
    public static void handleClickNotification(Context context, Intent intent) {
        long timestampMillis = System.currentTimeMillis();

        // An intent counts as this SDK's intent only if it carries one of the three markers: the
        // dismiss flag, the action-button flag, or the CHABOK_NOTIFICATION extra that
        // sendNotification puts on the content intent.
        boolean isChabokIntent =
                isDismissIntent(intent) ||
                        (intent != null && intent.getBooleanExtra("CHABOK_ACTION_BUTTON", false)) ||
                        (intent != null && intent.hasExtra("CHABOK_NOTIFICATION"));

        if (!isChabokIntent) {
            Logger.debug(Logger.DEFAULT_TAG, "----> It's not chabok intent :/ = " + intent);
            return;
        }

        ChabokNotificationAction action = new ChabokNotificationAction();

        if (isDismissIntent(intent)) {
            action.type = ChabokNotificationAction.ActionType.Dismissed;
            Logger.debug(Logger.DEFAULT_TAG, "----> Notification dismissed " + intent.getExtras());
        } else if (intent != null && intent.getBooleanExtra("CHABOK_ACTION_BUTTON", false)) {
            action.type = ChabokNotificationAction.ActionType.ActionTaken;
            action.actionID = intent.getStringExtra("CHABOK_ACTION_ID");
            if (intent.hasExtra("CHABOK_ACTION_URL")) {
                action.actionUrl = intent.getStringExtra("CHABOK_ACTION_URL");
            }
            Logger.debug(Logger.DEFAULT_TAG, "----> User tapped on ('" + intent.getStringExtra("CHABOK_ACTION_TITLE") + "') action with id = " + action.actionID + " from the notification");
        } else {
            action.type = ChabokNotificationAction.ActionType.Opened;
            if (intent.hasExtra("clickUrl")) {
                action.actionUrl = intent.getStringExtra("clickUrl");
            }
            Logger.debug(Logger.DEFAULT_TAG, "----> Notification was tapped on");
        }

        // The event is built before any activity starts, so every classified intent is reported,
        // including dismissals and clicks that are later kept from launching anything.
        JSONObject event = buildNotificationEvent(intent, timestampMillis, action);
        ChabokCommunicateEvent chabokEvent = new ChabokCommunicateEvent(event, ChabokCommunicateStatus.ClickedNotification);
        // The event is created with ClickedNotification and switched only for dismissals.
        // ActionTaken and Opened both keep the clicked status, and they differ only in the
        // actionType inside the JSON.
        if (action.type == ChabokNotificationAction.ActionType.Dismissed) {
            chabokEvent.status = ChabokCommunicateStatus.DismissedNotification;
        }
        EventBus.getDefault().post(chabokEvent);
        // Sets a shared flag in NotificationTracker that a notification interaction has happened;
        // it is set for dismissals too.
        NotificationTracker.notificationClicked = true;
        reportPayload(event);

        // The client decides whether anything should be launched. A false result from
        // notificationOpened stops every launch below, including the action broadcast and URL
        // opening.
        boolean preventStart = !AdpPushClient.get().notificationOpened(intent.getExtras(), action);

        if (preventStart || isDismissIntent(intent)) {
            Logger.debug(Logger.DEFAULT_TAG, "-- prevent start activity = " + preventStart + " , isDismissed = " + isDismissIntent(intent));
            return;
        }

        // For an action button, a broadcast whose action is the button's id is sent with the
        // original extras, so app receivers can filter on that id. After that, the button's URL is
        // opened if it has one.
        if (action.type == ChabokNotificationAction.ActionType.ActionTaken) {
            Intent broadcastIntent = new Intent();
            broadcastIntent.setAction(action.actionID);
            broadcastIntent.replaceExtras(intent);
            context.sendBroadcast(broadcastIntent);

            if (intent.hasExtra("CHABOK_ACTION_URL")) {
                launchUrlFromExtra(context, intent, "CHABOK_ACTION_URL", "----> Start launch action url = ");
            }
        } else if (action.type == ChabokNotificationAction.ActionType.Opened && intent.hasExtra("clickUrl")) {
            launchUrlFromExtra(context, intent, "clickUrl", "----> Start launch click url = ");
        } else {
            try {
                Class<?> clazz = AdpPushClient.get().getNotifActivityClass(intent.getExtras());
                Intent mainIntent = new Intent(context, clazz);
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                Logger.debug(Logger.DEFAULT_TAG, "----> Start launching activity = " + clazz);
                context.startActivity(mainIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Returns the notification's sound name with its file extension removed, or null when no sound
     * is set. For example "ding.mp3" becomes "ding", which matches how raw resources are named.
     * String.replace removes every occurrence of ".mp3", not only the one at the end.
     */
    public static String getSoundName(ChabokNotification notification) {
        String mSound = null;
        if (notification.getSound() != null && !notification.getSound().isEmpty()) {
            mSound = notification.getSound();
            String extension = MimeTypeMap.getFileExtensionFromUrl(notification.getSound());
            if (extension != null && !extension.equals("")) {
                mSound = mSound.replace("." + extension, "");
            }
        }
        return mSound;
    }

    /**
     * Turns a topic path into a label that is used for the notification channel. The checks run in
     * order: "public/news" gives "news"; any path whose second part equals the installation id
     * gives "This Device"; "private/x", or a path starting with the user id, gives "Personal x";
     * any other path with a slash gives its first part. A path without a slash is returned whole,
     * and null gives "UNKNOWN".
     */
    public static String getTopicLabel(String topic) {
        String label = "UNKNOWN";
        if (topic == null) {
            return label;
        }
        String[] split = topic.split("/");
        String deviceTopic = AdpPushClient.get().getInstallationId();
        String personalTopic = AdpPushClient.get().getUserId();
        if (split.length > 1) {
            if (split[0].contentEquals("public")) {
                label = split[1];
            } else if (deviceTopic != null && split[1].contentEquals(deviceTopic)) {
                label = "This Device";
            } else if (split[0].contentEquals("private") || (personalTopic != null && split[0].contentEquals(personalTopic))) {
                label = "Personal " + split[1];
            } else {
                label = split[0];
            }
        } else {
            label = split[0];
        }
        return label;
    }

    /**
     * Builds the analytics record sent to NotificationTracker. msgId and trackId are copied from
     * the intent extras when they are present. A null action marks the notification as SHOWN and
     * returns early, so no actionId is added. Otherwise the action's type is mapped to OPENED,
     * DISMISSED or ACTION_TAKEN. A JSON error is printed and the partly built object is returned.
     */
    public static JSONObject buildNotificationEvent(Intent intent, long timestamp, ChabokNotificationAction action) {
        JSONObject event = new JSONObject();
        try {
            event.put("type", 1);
            event.put("actionTs", timestamp);
            String messageId = intent.getExtras().getString("messageId", null);
            Logger.debug(TAG, "-- MessageId is " + messageId);
            if (messageId != null) {
                event.put("msgId", messageId);
            }
            String trackId = intent.getExtras().getString("trackId");
            Logger.debug(TAG, "-- trackId is " + trackId);
            if (trackId != null) {
                event.put("trackId", trackId);
            }

            if (action == null) {
                event.put("actionType", "SHOWN");
                return event;
            }
            if (action.actionID != null) {
                event.put("actionId", action.actionID);
            }
            if (action.type == ChabokNotificationAction.ActionType.Opened) {
                event.put("actionType", "OPENED");
            } else if (action.type == ChabokNotificationAction.ActionType.Dismissed) {
                event.put("actionType", "DISMISSED");
            } else if (action.type == ChabokNotificationAction.ActionType.ActionTaken) {
                event.put("actionType", "ACTION_TAKEN");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return event;
    }

    public static void launchUrlFromExtra(Context context, Intent intent, String extraType, String message) {
        try {
            String url = intent.getStringExtra(extraType);
            if (url.contains("://") == false) {
                url = "http://" + url;
            }
            Intent openActionIntent = new Intent(Intent.ACTION_VIEW);
            openActionIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            openActionIntent.setData(Uri.parse(url));

            Logger.debug(Logger.DEFAULT_TAG, message + url);
            context.startActivity(openActionIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds one notification button for each entry in the array that has both a non-blank id and a
     * non-blank title; other entries are skipped. Each button is a broadcast to
     * ChabokNotificationOpenedReceiver carrying the action-button markers, which
     * handleClickNotification later reads. A malformed entry throws JSONException to the caller.
     */
    public static void addActionButtons(Builder notificationBuilder, JSONArray actions, Context context, String messageId, String trackId, Bundle extras) throws JSONException {
        for (int i = 0; i < actions.length(); i++) {
            JSONObject action = actions.getJSONObject(i);
            String actionId = (action.has("id") ? action.getString("id") : "");
            String actionTitle = (action.has("title") ? action.getString("title") : "");
            int icon = 0;
            if (action.has("icon")) {
                // The icon is optional. If the name does not resolve, the icon stays 0 and the
                // button is added without one.
                icon = getDrawableResource(action.getString("icon"), context);
            }
            if (!actionTitle.trim().equals("") && !actionId.trim().equals("")) {
                Intent actionIntent = new Intent(context, ChabokNotificationOpenedReceiver.class);
                actionIntent.putExtra("CHABOK_ACTION_BUTTON", true);
                actionIntent.putExtra("CHABOK_ACTION_ID", actionId);
                actionIntent.putExtra("CHABOK_ACTION_TITLE", actionTitle);
                if (action.has("url")) {
                    actionIntent.putExtra("CHABOK_ACTION_URL", action.getString("url"));
                }

                if (messageId != null)
                    actionIntent.putExtra("messageId", messageId);
                if (trackId != null)
                    actionIntent.putExtra("trackId", trackId);
                // The notification's extras are copied after the button fields. A key that exists
                // in both, such as messageId, therefore ends up with the value from the extras.
                if (extras != null)
                    actionIntent.putExtras(extras);

                actionIntent.putExtra("action_button", true);

                // Both the intent action (the button id) and the request code (the button's index)
                // make each button's PendingIntent distinct within one notification.
                // FLAG_UPDATE_CURRENT replaces the extras of a matching PendingIntent that already
                // exists.
                actionIntent.setAction(actionId);
                PendingIntent readPendingIntent = PendingIntent.getBroadcast(context, i, actionIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                Action actionToRead = new Action(icon, actionTitle, readPendingIntent);
                notificationBuilder.mActions.add(actionToRead);
            }
        }
    }

    /**
     * Downloads an image and decodes it on the calling thread. It returns null when the string
     * does not look like a host-based URL, when any I/O or TLS setup error occurs, or when the
     * data cannot be decoded. The stream is closed and the HTTP connection is disconnected in
     * every case once the connection has been made.
     */
    public static Bitmap loadRemoteBitmap(String imageUrl) {

        try {
            Pattern pattern = Pattern.compile("^((https?|ftp)://|(www|ftp)\\.)?[a-z0-9-]+(\\.[a-z0-9-]+)+([/?].*)?$");
            if (pattern.matcher(imageUrl).find()) {
                URL url = new URL(imageUrl);

                URLConnection conn = url.openConnection();

                conn.setDoInput(true);

                // HTTPS connections use TlsSocketFactory; plain HTTP connections ignore it.
                // Creating the factory can throw the NoSuchAlgorithmException and
                // KeyManagementException caught below.
                SSLSocketFactory sf = new TlsSocketFactory();

                if (conn instanceof HttpsURLConnection)
                    ((HttpsURLConnection) conn).setSSLSocketFactory(sf);
                conn.setDoInput(true);

                conn.connect();
                //Download the file
                InputStream in = null;
                try {
                    in = conn.getInputStream();
                    return BitmapFactory.decodeStream(in);
                } finally {
                    if (in != null) {
                        try {
                            in.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (conn instanceof HttpURLConnection)
                        ((HttpURLConnection) conn).disconnect();
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Sends a copy of the event to NotificationTracker. The JSON round trip makes a separate
     * object, so removing "type" and "dirty" does not change the caller's event, which
     * sendNotification and handleClickNotification also post on the EventBus.
     */
    public static void reportPayload(JSONObject object) {
        try {
            JSONObject payload = new JSONObject(object.toString());
            payload.remove("type");
            payload.remove("dirty");
            NotificationTracker.track(payload);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles a new FCM token. Nothing happens when the SDK is disabled, push is turned off, or
     * the token or context is null. A token equal to the stored "deviceToken" (ignoring case) is
     * also ignored, so repeated callbacks do not update the installation again.
     */
    public static void refreshToken(String newToken, Context context) {
        if (AdpPushClient.isDisabledSdk())
            return;

        if (!AdpPushClient.get().isEnabledPushNotification())
            return;

        if (newToken == null) {
            Logger.warn(TAG, "Push notification token is null. Please provide valid token");
            return;
        }

        if (context == null) {
            Log.e(TAG, "The context parameter is null in refreshToken method");
            return;
        }

        String currentToken = AndroidUtils.getPreferences(context).getString("deviceToken", null);
        if (newToken.equalsIgnoreCase(currentToken)) {
            Logger.info(TAG, "GOT same token, don't update installation");
            return;
        }

        Logger.debug(TAG, "FCM Registration Token is : " + newToken + "\n\n");

        // The token is posted on the default EventBus with this class's name as its label; the
        // code here does not store it in preferences itself.
        DeviceToken deviceToken = new DeviceToken(StringUtil.normalize(newToken));
        deviceToken.label = ChabokFirebaseMessaging.class.getCanonicalName();
        EventBus.getDefault().post(deviceToken);

        // After a token change, each known topic is subscribed again, except those under
        // "private/". Each subscription runs as its own SubscribeTask on the AsyncTask thread
        // pool.
        for (String s : AdpPushClient.get().getSubscriptions()) {
            if (!s.startsWith("private/")) {
                subscribe(s);
            }
        }
    }

    /**
     * Builds and shows one notification. Title and body are taken first from the app label, then
     * from the extras, then from the attached message, with later sources replacing earlier ones.
     * The channel (API 26+), icons, styles, sound and custom template follow. prepareNotification
     * can stop the notification from being shown; otherwise it is shown under the next counter id
     * and reported. Any exception is logged and nothing is shown.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @SuppressLint("RestrictedApi")
    public static void sendNotification(Context cxt, Class activityClass, ChabokNotification chabokNotification) {
        try {
            PackageInfo pi = cxt.getPackageManager().getPackageInfo(cxt.getPackageName(), 0);
            ApplicationInfo ai = cxt.getPackageManager().getApplicationInfo(pi.packageName, 0);

            CharSequence appName = ai.nonLocalizedLabel;
            Intent intent = new Intent(cxt, ChabokNotificationOpenedReceiver.class);
            // FLAG_ACTIVITY_CLEAR_TOP is set only above KitKat; on KitKat and older the flags are
            // cleared.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                intent.setFlags(0);
            } else {
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }

            intent.putExtra("CHABOK_NOTIFICATION", true);

            if (activityClass != null)
                intent.putExtra("CHABOK_NOTIFICATION_HANDLER", activityClass.getName());

            // The intent was created just above, so it never already has a notificationId, and the
            // incremented counter is always the id that is used and stored.
            int notifID = ++notificationCounter;

            if (intent.hasExtra("notificationId") == false) {
                intent.putExtra("notificationId", notifID);
            } else {
                notifID = intent.getIntExtra("notificationId", notifID);
            }

            String body = null;
            String messageId = chabokNotification.getId();
            String trackId = chabokNotification.getTrackId();

            // Extras can replace the message id, track id and title. "body" takes priority over
            // "message" for the body text. Every extra is copied onto the content intent, so a tap
            // brings the whole payload back to handleClickNotification.
            Bundle extras = chabokNotification.getExtras();
            if (extras != null) {
                Log.i(TAG, "Notification Extras " + StringUtil.normalize(chabokNotification.getExtras().toString()));
                intent.putExtras(chabokNotification.getExtras());

                if ((chabokNotification.getExtras().getString("messageId")) != null)
                    messageId = chabokNotification.getExtras().getString("messageId");

                if ((chabokNotification.getExtras().getString("trackId")) != null)
                    trackId = chabokNotification.getExtras().getString("trackId");

                if ((chabokNotification.getExtras().getString("title")) != null)
                    appName = chabokNotification.getExtras().getString("title");

                if ((chabokNotification.getExtras().getString("body")) != null)
                    body = chabokNotification.getExtras().getString("body");
                else if ((chabokNotification.getExtras().getString("message", null)) != null)
                    body = chabokNotification.getExtras().getString("message");

            }
            String id = chabokNotification.getTopicName() != null ? getTopicLabel(chabokNotification.getTopicName()) : "default";

            // When a full message is attached, its channel decides both the topic label and the
            // topic name used later for notification settings. Its alert title always becomes the
            // title, even when that title is null. For a PushMessage, a blank alert text falls
            // back to the message body.
            if (chabokNotification.getMessage() != null) {
                id = getTopicLabel(chabokNotification.getMessage().getChannel());
                chabokNotification.setTopicName(chabokNotification.getMessage().getChannel());
                intent.putExtra("collapse_key", chabokNotification.getMessage().getChannel());
                intent.putExtra("messageId", chabokNotification.getMessage().getId());
                intent.putExtra("trackId", chabokNotification.getMessage().getTrackId());
                if (chabokNotification.getMessage().getData() != null)
                    intent.putExtra("data", chabokNotification.getMessage().getData().toString());
                intent.putExtra("live", chabokNotification.getMessage().isLive());
                intent.putExtra("stateful", chabokNotification.getMessage().isStateful());
                intent.putExtra("inapp", chabokNotification.getMessage().isInApp());
                intent.putExtra("topicName", chabokNotification.getMessage().getChannel());
                intent.putExtra("expireAt", chabokNotification.getMessage().getExpireAt());
                intent.putExtra("receivedAt", chabokNotification.getMessage().getReceivedAt());

                if (chabokNotification.getMessage() instanceof PushMessage) {
                    intent.putExtra("title", chabokNotification.getMessage().getAlertTitle());
                    intent.putExtra("body", chabokNotification.getMessage().getAlertText());
                    if (chabokNotification.getMessage().getAlertText() != null && !chabokNotification.getMessage().getAlertText().trim().equals("")) {
                        body = chabokNotification.getMessage().getAlertText();
                    } else {
                        intent.putExtra("body", chabokNotification.getMessage().getBody());
                        body = chabokNotification.getMessage().getBody();

                    }
                }

                appName = chabokNotification.getMessage().getAlertTitle();
            }

            // The id is recorded with the client before the notification is built, so
            // onMessageReceived can check hasNotified and skip a repeat of the same message even
            // if building this one fails later.
            if (messageId != null)
                AdpPushClient.get().addNotifiedMessage(messageId);

            NotificationManager notifier = (NotificationManager) cxt.getSystemService(Context.NOTIFICATION_SERVICE);

            // The notification JSON comes from the message when there is one; otherwise it is
            // rebuilt from the extras. notifDelivery is read only in the extras case, so a SHOWN
            // event is posted on the EventBus only for notifications built from extras.
            JSONObject notificationObject = null;
            boolean notifDelivery = false;
            if (chabokNotification.getMessage() != null)
                notificationObject = chabokNotification.getMessage().getNotification();
            else if (chabokNotification.getExtras() != null) {
                notificationObject = new JSONObject(bundleToJson(chabokNotification.getExtras()));
                if(notificationObject.has("notifDelivery"))
                    notifDelivery = notificationObject.getBoolean("notifDelivery");
            }

            if (notificationObject != null && notificationObject.has("clickUrl"))
                intent.putExtra("clickUrl", notificationObject.getString("clickUrl"));

            // On API 26+ the notification needs a channel. With no payload fields, the topic label
            // is used as the channel id and "Personal default" as the name. androidChannelId
            // replaces both the id and the name, and androidChannelName then replaces the name
            // only.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {

                // Without an explicit channel id the topic label is used as the channel id
                String defaultTopicId = id;
                String defaultTopicDescription = "Personal default";
                if (notificationObject != null && notificationObject.has("androidChannelId")) {
                    defaultTopicId = notificationObject.optString("androidChannelId");
                    defaultTopicDescription = defaultTopicId;
                }

                if (notificationObject != null && notificationObject.has("androidChannelName"))
                    defaultTopicDescription = notificationObject.optString("androidChannelName");

                // Device topics map to the shared "default" channel. The label can equal the
                // installation id or "This Device", and neither is used as a channel id.
                if (defaultTopicId.equals(AdpPushClient.get().getInstallationId()) || defaultTopicId.equals("This Device"))
                    defaultTopicId = "default";

                // This is a substring test. Any channel id contained in "Personal default", such
                // as "default", "Personal" or "efau", is mapped to "default"; an id like "news" is
                // left as it is.
                if ("Personal default".contains(defaultTopicId))
                    defaultTopicId = "default";

                // LED color and sound are applied to the channel here. On API 26+ the system takes
                // these from the channel, not from the builder calls further down.
                int ledColor = parseLedColor(notificationObject);

                ChannelBuilder chabokChannel = new ChannelBuilder(defaultTopicId, cxt);
                chabokChannel.setLedColor(ledColor);
                chabokChannel.setName(defaultTopicDescription);
                chabokChannel.setSound(getSoundName(chabokNotification));
                chabokChannel.create();

                NotificationChannel resultChannel = chabokChannel.getChannel();

                // The id of the channel that was actually created is preferred, with the computed
                // id as a fallback, so the builder below always gets a channel id.
                if (resultChannel != null)
                    id = resultChannel.getId();
                else
                    id = defaultTopicId;
            }

            // The request code keeps only the low 28 bits of the current time, so it is never
            // negative and stays below 268435456. For example, if the masked value is 0x1234567,
            // the delete request code below becomes 0x11234567.
            int reqCode = (int) (System.currentTimeMillis() & 0xfffffff);
            PendingIntent contentIntent = PendingIntent.getBroadcast(cxt, reqCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            // The delete intent gets the content intent's full extras. That lets
            // buildNotificationEvent find messageId and trackId when a dismissal comes back.
            Bundle extraBundle = intent.getExtras();


            Intent deleteIntent = new Intent(cxt, ChabokNotificationOpenedReceiver.class);
            deleteIntent.putExtra("CHABOK_DISMISS_NOTIFICATION", true);
            deleteIntent.putExtra("messageId", messageId);
            deleteIntent.putExtra("trackId", trackId);
            if (extraBundle != null)
                deleteIntent.putExtras(extraBundle);


            // Bit 28 is set, so delete request codes never equal a content request code.
            int deleteReqCode = reqCode | 0x10000000;
            PendingIntent deletePendingIntent = PendingIntent.getBroadcast(cxt, deleteReqCode, deleteIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            // The template can be sent as a JSON object or as a string holding JSON. Only its
            // "type" and "hideLargeIcon" are read, and type 1 selects the custom views built
            // later. A parse error is printed, and the defaults of no template and a shown large
            // icon are kept.
            boolean hideLargeIcon = false;
            int customTemplateId = 0;
            try {
                if (notificationObject != null) {
                    if (notificationObject.has("template")) {
                        JSONObject templateObject = null;
                        if (notificationObject.get("template") != null && notificationObject.get("template").getClass() == String.class) {
                            String jsonTemplate = notificationObject.getString("template");
                            templateObject = new JSONObject(jsonTemplate);
                        } else {
                            templateObject = notificationObject.getJSONObject("template");
                        }
                        if (templateObject != null && templateObject.has("type"))
                            customTemplateId = templateObject.getInt("type");
                        if (templateObject != null && templateObject.has("hideLargeIcon"))
                            hideLargeIcon = templateObject.getBoolean("hideLargeIcon");
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }


            // The builder is tied to the channel id chosen above. Auto-cancel is set here and
            // again on the built notification's flags, so tapping always removes it.
            Builder notificationBuilder = new Builder(cxt, id.toString());
            notificationBuilder.setAutoCancel(true);
            // high priority
            notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
            notificationBuilder.setTicker(chabokNotification.getText());
            notificationBuilder.setContentTitle(appName);
            notificationBuilder.setContentText(chabokNotification.getText());
            notificationBuilder.setContentIntent(contentIntent);
            notificationBuilder.setDeleteIntent(deletePendingIntent);

            // A non-blank body replaces the notification text as the content text.
            if (body != null && !body.trim().equals(""))
                notificationBuilder.setContentText(body);

            // From Lollipop the client's silhouette icon is used as the small icon; before that,
            // its regular icon. The payload's "smallIcon" can override either one below.
            boolean useSilhouette = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
            int icon = useSilhouette ? AdpPushClient.get().getNotificationIconSilhouette()
                    : AdpPushClient.get().getNotificationIcon();
            notificationBuilder.setSmallIcon(icon);

            Bitmap bm;
            // The app icon is the default large icon. An adaptive or vector drawable is not a
            // BitmapDrawable, so it is drawn onto a new ARGB bitmap of its own size.
            Drawable drawable = ai.loadIcon(cxt.getPackageManager());
            if (drawable instanceof BitmapDrawable) {
                bm = ((BitmapDrawable) drawable).getBitmap();
            } else {
                bm = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bm);
                drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                drawable.draw(canvas);
            }
            notificationBuilder.setLargeIcon(bm);

            // A badge of -1 means the payload gave no androidBadge; in that case the badge is only
            // incremented below, while the app is in the background.
            int badge = -1;
            Bitmap media = null;
            if (notificationObject != null) {
                if (notificationObject.has("androidBadge")) {
                    badge = notificationObject.getInt("androidBadge");
                }
                if (notificationObject.has("smallIcon")) {
                    String iconName = notificationObject.getString("smallIcon");
                    if (iconName != null && iconName.trim() != "") {
                        int iconToSet = getDrawableResource(iconName, cxt);
                        if (iconToSet != 0) {
                            notificationBuilder.setSmallIcon(iconToSet);
                        }
                    }
                }
                if (notificationObject.has("ledColor")) {
                    int ledColor = parseLedColor(notificationObject);
                    if (ledColor != -1)
                        notificationBuilder.setLights(ledColor, 300, 3000);
                }
                // "actions" can be a JSON array or a string holding one. The buttons carry the
                // content intent's extras, so an action click reports the same messageId and
                // trackId as a tap.
                if (notificationObject.has("actions")) {
                    JSONArray actions = null;
                    if (notificationObject.get("actions").getClass() == String.class) {
                        String actionsObject = notificationObject.getString("actions");
                        actions = new JSONArray(actionsObject);
                    } else
                        actions = notificationObject.getJSONArray("actions");
                    if (actions != null)
                        addActionButtons(notificationBuilder, actions, cxt, messageId, trackId, intent.getExtras());
                }

                // A media image that downloads successfully switches to BigPictureStyle, with the
                // title and body used as its heading and summary. With "useAsLargeIcon" it also
                // becomes the large icon. A failed download leaves the builder as it was.
                if (notificationObject.has("mediaUrl")) {
                    String mediaToDownload = notificationObject.getString("mediaUrl");
                    if (mediaToDownload != null && mediaToDownload.trim() != "") {
                        media = loadRemoteBitmap(mediaToDownload);
                        if (media != null) {
                            BigPictureStyle notificationStyle = new BigPictureStyle();
                            notificationStyle.bigPicture(media);
                            if (appName != null)
                                notificationStyle.setBigContentTitle(appName);
                            if (body != null)
                                notificationStyle.setSummaryText(body);

                            notificationBuilder.setStyle(notificationStyle);
                            if (notificationObject.has("useAsLargeIcon") && notificationObject.getBoolean("useAsLargeIcon"))
                                notificationBuilder.setLargeIcon(media);
                        }
                    }
                }

                // The accent color comes from the payload's "color", using the same '#' and hex
                // rules as the LED color; an invalid value sets no color. With no "color" key, the
                // default color from the app metadata is used, and a failure there is printed.
                if (notificationObject.has("color")) {
                    String color = notificationObject.getString("color");
                    if (color != null && color.trim() != "") {

                        if (color.startsWith("#") == false) {
                            color = "#" + color;
                        }
                        if (isHexColor(color)) {
                            notificationBuilder.setColor(Color.parseColor(color));
                        }
                    }
                } else {
                    try {
                        notificationBuilder.setColor(AdpPushClient.get().getDefaultNotificationColorFromMetadata());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // "largeIcon" is applied after the media step, so a successfully downloaded
                // largeIcon replaces both the app icon and a media image used as the large icon.
                if (notificationObject.has("largeIcon")) {
                    String largeIconToDownload = notificationObject.getString("largeIcon");
                    if (largeIconToDownload != null && largeIconToDownload.trim() != "") {
                        Bitmap largeIcon = loadRemoteBitmap(largeIconToDownload);
                        if (largeIcon != null) {
                            notificationBuilder.setLargeIcon(largeIcon);
                        }
                    }
                }
                if (notificationObject.has("groupKey")) {
                    String groupKey = notificationObject.getString("groupKey");
                    notificationBuilder.setGroup(groupKey);
                }
                // The key is spelled "groupSummery" in the payload, and that exact key is what is
                // read here.
                if (notificationObject.has("groupSummery")) {
                    boolean isSummery = notificationObject.getBoolean("groupSummery");
                    notificationBuilder.setGroupSummary(isSummery);
                }
            }
            // Per-topic settings are matched on the topic name set earlier. They can turn the
            // alert off and replace the sound before the sound is chosen below; the alert value is
            // parsed from its string form.
            HashMap<String, HashMap> notificationSetting = AdpPushClient.get().getNotificationSettings();

            if (notificationSetting != null && notificationSetting.containsKey(chabokNotification.getTopicName())) {
                chabokNotification.setAlert(Boolean.parseBoolean(notificationSetting.get(chabokNotification.getTopicName()).get("alert").toString()));
                if (notificationSetting.get(chabokNotification.getTopicName()).get("sound") != null)
                    chabokNotification.setSound((String) notificationSetting.get(chabokNotification.getTopicName()).get("sound"));
            } else if (notificationSetting != null) {
                Logger.debug(TAG, "No Notification settings? " + Arrays.toString(notificationSetting.keySet().toArray()) + ", " + chabokNotification.getTopicName());
            } else {
                Logger.debug(TAG, "No Notification settings = null " + StringUtil.normalize(chabokNotification.getTopicName()));
            }

            // Sound only plays for alerting notifications. A sound named "null" or "nil" means
            // silent. A name that matches a raw resource plays that resource through an
            // android.resource URI. Anything else, including no sound at all, uses the device's
            // default notification ringtone.
            if (chabokNotification.isAlert()) {
                String soundUrl = getSoundName(chabokNotification);
                Uri uri = null;
                if (soundUrl != null && (soundUrl.contentEquals("null") || soundUrl.contentEquals("nil"))) {
                    uri = null;
                } else if (soundUrl != null && AndroidUtils.hasResource(soundUrl, "raw", cxt)) {
                    uri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE +
                            "://" + cxt.getPackageName() + "/raw/" + soundUrl);
                } else {
                    uri = RingtoneManager.getActualDefaultRingtoneUri(cxt, RingtoneManager.TYPE_NOTIFICATION);
                }
                if (uri != null)
                    notificationBuilder.setSound(uri);

            }
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                notificationBuilder.setVisibility(Notification.VISIBILITY_PUBLIC);
            }

            // Only notifications without "mediaUrl" get BigTextStyle. This check looks at the
            // extras first and the message JSON second, so it does not depend on whether the media
            // download worked.
            boolean notificationHasMedia = false;
            if (chabokNotification.getExtras() != null)
                notificationHasMedia = chabokNotification.getExtras().containsKey("mediaUrl");
            else if (chabokNotification.getMessage() != null) {
                PushMessage chabokMessage = chabokNotification.getMessage();
                if (chabokMessage.getNotification() != null)
                    notificationHasMedia = chabokMessage.getNotification().has("mediaUrl");
            }
            if (!notificationHasMedia) {
                try {
                    // The expanded text prefers the payload's "body" and falls back to the
                    // notification text. Setting BigTextStyle also raises the priority from high
                    // to max.
                    String bodyText = chabokNotification.getText();
                    if (chabokNotification.getExtras() != null) {
                        Bundle extra = chabokNotification.getExtras();
                        if (extra.containsKey("body")) {
                            bodyText = extra.getString("body");
                        }
                    } else if (chabokNotification.getMessage() != null) {
                        PushMessage chabokMessage = chabokNotification.getMessage();
                        if (chabokMessage.getNotification() != null)
                            if (chabokMessage.getNotification().has("body"))
                                bodyText = chabokMessage.getNotification().getString("body");

                    }
                    if (bodyText != null) {
                        BigTextStyle bigText = new BigTextStyle();
                        bigText.bigText(bodyText);
                        notificationBuilder.setStyle(bigText);
                        // max priority
                        notificationBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Template type 1 replaces the standard layout with CollapsedViewBuilder and
            // ExpandedViewBuilder views. The builder is built several times only to read the
            // title, text and large icon it currently holds. Any failure is printed, and the
            // notification keeps whatever was set before the failure.
            if (customTemplateId == 1) {
                try {
                    CollapsedViewBuilder collapsedViewBuilder = new CollapsedViewBuilder(cxt);
                    collapsedViewBuilder.c(notificationBuilder.getColor());
                    collapsedViewBuilder.a(notificationBuilder.build().extras.getCharSequence(Notification.EXTRA_TITLE));
                    collapsedViewBuilder.e(notificationBuilder.build().extras.getCharSequence(Notification.EXTRA_TEXT));
                    ExpandedViewBuilder expandedViewBuilder = new ExpandedViewBuilder(cxt);
                    expandedViewBuilder.d(notificationBuilder.getColor());
                    expandedViewBuilder.b(notificationBuilder.build().extras.getCharSequence(Notification.EXTRA_TITLE));
                    expandedViewBuilder.f(notificationBuilder.build().extras.getCharSequence(Notification.EXTRA_TEXT));
                    expandedViewBuilder.e(media);
                    // Both view builders take the large icon before setLargeIcon(null) is called, so
                    // this order must stay. With hideLargeIcon they get null instead, and in both
                    // branches the builder itself ends with setLargeIcon(null).
                    if (hideLargeIcon) {
                        // Passing null here means neither custom view shows a large icon.
                        collapsedViewBuilder.d(null);
                        expandedViewBuilder.a(null);
                        notificationBuilder.setLargeIcon((Bitmap) null);
                    } else {
                        collapsedViewBuilder.d(notificationBuilder.build().getLargeIcon());
                        expandedViewBuilder.a(notificationBuilder.build().getLargeIcon());
                        notificationBuilder.setLargeIcon((Bitmap) null);
                    }
                    // On API 23 and below the style is reset, and mActions, the list addActionButtons
                    // appends to, is handed to both view builders. Newer versions use
                    // decoratedStyle.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                        // The style is cleared so the media or big-text style chosen above does
                        // not apply to the custom views.
                        notificationBuilder.setStyle(null); //reset notificationBuilder style
                        collapsedViewBuilder.f(notificationBuilder.mActions);
                        expandedViewBuilder.g(notificationBuilder.mActions);
                    } else {
                        // On API 24+ DecoratedCustomViewStyle lets the system draw its usual
                        // header and action buttons around the custom content.
                        DecoratedCustomViewStyle decoratedStyle = new DecoratedCustomViewStyle();
                        notificationBuilder.setStyle(decoratedStyle);
                    }
                    // The collapsed view is used both for the normal content and for heads-up
                    // display; the expanded view is used as the big content.
                    RemoteViews collapsedView = collapsedViewBuilder.b();
                    notificationBuilder.setCustomContentView(collapsedView);
                    notificationBuilder.setCustomHeadsUpContentView(collapsedView);
                    notificationBuilder.setCustomBigContentView(expandedViewBuilder.c());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The client can change the builder or refuse the notification. When it returns false,
            // nothing is shown and no badge, SHOWN event or tracking happens.
            if (AdpPushClient.get().prepareNotification(chabokNotification, notificationBuilder)) {
                Notification notification = notificationBuilder.build();
                try {
                    // On API 23 and below the built RemoteViews have the ViewIds.VMB, ViewIds.IZX
                    // and ViewIds.HXH views set to GONE in both the content and big content views.
                    // Errors are ignored so the notification is still shown.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                        if (notification.contentView != null) {
                            notification.contentView.setViewVisibility(ViewIds.VMB, View.GONE);
                            notification.contentView.setViewVisibility(ViewIds.IZX, View.GONE);
                            notification.contentView.setViewVisibility(ViewIds.HXH, View.GONE);
                        }
                        if (notification.bigContentView != null) {
                            notification.bigContentView.setViewVisibility(ViewIds.VMB, View.GONE);
                            notification.bigContentView.setViewVisibility(ViewIds.IZX, View.GONE);
                            notification.bigContentView.setViewVisibility(ViewIds.HXH, View.GONE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // An explicit androidBadge (0 or more) sets the client's badge, which is applied
                // to the notification only when badges are enabled.
                if (badge >= 0) {
                    AdpPushClient.get().setBadge(badge);
                    if (AdpPushClient.get().isBadgeEnabled()) {
                        t0.a.a.c_2.a(notification, AdpPushClient.get().getBadge());
                    }
                } else {
                    if (AdpPushClient.get().isBackground()) {
                        AdpPushClient.get().incBadge();
                    }
                }

                notification.flags |= Notification.FLAG_AUTO_CANCEL;
                // Using the same id as an existing notification replaces it; ids come from
                // notificationCounter.
                notifier.notify(notifID, notification);

                // The SHOWN record is built from the content intent's extras, so it carries the
                // messageId and trackId placed there above.
                JSONObject analyticsData = buildNotificationEvent(intent, System.currentTimeMillis(), null);

                if(notifDelivery) {
                    ChabokCommunicateEvent shownEvent = new ChabokCommunicateEvent(analyticsData, ChabokCommunicateStatus.ShownNotification);
                    EventBus.getDefault().post(shownEvent);
                }

                // The SHOWN payload is queued with the tracker and then flushed at once.
                reportPayload(analyticsData);
                NotificationTracker.flush();
            }
        } catch (Exception e) {
            Logger.error(TAG, "Error notifying user ", e);
        }
    }


    /**
     * Runs a SubscribeTask on the shared AsyncTask thread pool, so several topic subscriptions can
     * run in parallel and the caller does not wait. The three null parameters are passed to the
     * task as given.
     */
    public static void subscribe(String topicName) {
        SubscribeTask subAsyncTask = new SubscribeTask(topicName);
        subAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[]{null, null, null});
    }

    /**
     * Runs an UnsubscribeTask the same way as subscribe: on the shared thread pool, without the
     * caller waiting.
     */
    public static void unsubscribe(String topicName) {
        UnsubscribeTask unsubAsyncTask = new UnsubscribeTask(topicName);
        unsubAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[]{null, null, null});
    }

    @Override
    public void onDestroy() {
        eventBus.unregister(this);
        super.onDestroy();
    }

    /**
     * The Firebase callback forwards to the static version with the application context, so other
     * code can pass FCM messages in through the same path.
     */
    @Override
    public void onMessageReceived(com.google.firebase.messaging.RemoteMessage bundle) {
        onMessageReceived(bundle, this.getApplicationContext());
    }

    /**
     * A new token from Firebase goes through refreshToken, which skips tokens that are already
     * stored.
     */
    @Override
    public void onNewToken(String s) {
        refreshToken(s, getApplicationContext());
    }

    /**
     * Checks an FCM data message and schedules a notification for it. It stops early when the SDK
     * is disabled, push is off, the context is null, the deviceId is for another installation, or
     * the message is a cancel command. A message with neither text nor title is treated as silent
     * and only logged.
     */
    public static void onMessageReceived(com.google.firebase.messaging.RemoteMessage bundle, Context context) {

        if (AdpPushClient.isDisabledSdk())
            return;

        if (!AdpPushClient.get().isEnabledPushNotification())
            return;

        String from = bundle.getFrom();


        // When the data map is missing, it is rebuilt from the intent extras. Only string values
        // are kept, and Firebase and GCM bookkeeping keys (google.*, gcm.*, from, message_type,
        // collapse_key) are dropped.
        if (bundle.getData() == null) {
            Bundle data = bundle.toIntent().getExtras();
            androidx.collection.ArrayMap<String, String> filtered = new androidx.collection.ArrayMap<>();
            for (String key : data.keySet()) {
                Object value = data.get(key);
                if (value instanceof String) {
                    String str = key;
                    if (!(str.startsWith("google.") || str.startsWith("gcm.") || str.equals("from") || str.equals("message_type") || str.equals("collapse_key"))) {
                        filtered.put(str, (String) value);
                    }
                }
            }
            bundle.getData().putAll(filtered);
        }
        Map data = bundle.getData();

        Logger.debug(TAG, "Received FCM Notification for " + from + " \n\n Data : " + data);

        if (context == null) {
            Log.e(TAG, "The context parameter is null in onMessageReceived method");
            return;
        }

        String deviceId = (String) data.get("deviceId");

        // A message aimed at one device carries deviceId. It is compared with the installation id
        // ignoring case, and a message without deviceId is accepted by every device.
        if (deviceId != null) {
            String installationId = AdpPushClient.get().getInstallationId();
            if (!deviceId.equalsIgnoreCase(installationId)) {
                Logger.warn(TAG, "Ignoring FCM, unmatched deviceId " + deviceId + " != " + installationId);
                return;
            }
        }

        // "cancelNotif" is a command, not content: -1 clears every notification of the app, and
        // any other number cancels that notification id. A non-numeric value is printed. In every
        // case the method returns without showing anything.
        if (data.containsKey("cancelNotif")) {
            try {
                Integer notifId = Integer.parseInt((String) data.get("cancelNotif"));
                NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                if (mNotificationManager != null) {
                    if (notifId == -1)
                        mNotificationManager.cancelAll();
                    else
                        mNotificationManager.cancel(notifId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }

        String title;
        String text;

        text = (String) data.get("message");
        title = (String) data.get("title");

        if ((text != null && !text.equalsIgnoreCase("")) || (title != null && !title.equalsIgnoreCase(""))) {

            String messageId = (String) data.get("messageId");
            // A messageId that MessageHistory already has is dropped at once, so a message that
            // also arrived through another channel is not shown twice.
            if ((messageId != null && MessageHistory.isReceived(messageId))) {
                Logger.info(TAG, "MessageId already received, Swallow FCM!");
                return;
            }

            String push_raw = (String) data.get("push");

            // The key is built from app, user and topic. For example app id "A", user id "U" and
            // collapse_key "news" give "app/A/user/U/news". A missing collapse_key gives a key
            // ending in "/null".
            String collapse_key = "app/" + AdpPushClient.get().getAppId() + "/user/" + AdpPushClient.get().getUserId() + "/" + (String) data.get("collapse_key");
            if (title == null) {
                title = (String) data.get("messageFrom");
            }

            // androidBadge arrives as a string and is parsed into an int; without it the badge is
            // 0.
            int badge = 0;
            if (data.get("androidBadge") != null) {
                badge = Integer.valueOf((String) data.get("androidBadge")).intValue();
            }

            ChabokNotification notification = new ChabokNotification(messageId, title, text, badge, data);

            String trackId = (String) data.get("trackId");
            if (trackId != null)
                notification.setTrackId(trackId);

            notification.setTopicName((String) data.get("collapse_key"));


            Class<?> clazz;
            Bundle extras = notification.getExtras();

            try {

                // This repeats the history check and also asks the client whether sendNotification
                // already recorded this id with addNotifiedMessage.
                if (messageId != null && (MessageHistory.isReceived(messageId) || AdpPushClient.hasNotified(messageId))) {
                    Log.w(TAG, "Don't notify, messageId already delivered!");
                    return;
                }
                clazz = AdpPushClient.get().getNotifActivityClass(extras);
                NotificationTask command = new NotificationTask(push_raw, context, collapse_key, context, clazz, notification);
                // The task is scheduled with no delay on the single scheduler thread, so this
                // callback returns at once and notifications are built one at a time in the order
                // they arrive.
                scheduler.schedule(command, 0L, TimeUnit.SECONDS);

            } catch (ClassNotFoundException exception) {
                Log.e(TAG, "cannot send notification when no subscriber for Intents", exception);
                return;
            } catch (Exception e) {
                Log.e(TAG, "Error handling FCM ", e);
                sendNotification(context, null, notification);
            }

        } else {
            Logger.info(TAG, "Silent FCM, no title or text");
        }
    }

    /**
     * Called through the default EventBus with a createNotificationEvent. When the event is not
     * canceled, it builds a notification from the event intent's extras, using the activity class
     * of the event's handler.
     */
    @Subscribe
    public void onEvent(createNotificationEvent event) {
        Log.w(TAG, "Should? Notify FCM message (canNotify,isCanceled): true," + event.canceled);

        if (!event.canceled) {
            // "title" is preferred, and "messageFrom" is used when there is no title, the same
            // fallback onMessageReceived uses.
            String messageFrom = event.intent.getExtras().getString("title");
            if (messageFrom == null) {
                messageFrom = event.intent.getExtras().getString("messageFrom");
            }

            String messageId = event.intent.getExtras().getString("messageId");
            String msg = event.intent.getExtras().getString("message");

            // The shown badge is the stored unseen count plus the message's androidBadge. For
            // example, a stored androidUnseenBadge of 2 and a badge of "3" give 5. The sum is not
            // written back to preferences here.
            int badge = Integer.valueOf(event.intent.getExtras().getString("androidBadge", "0"));
            int androidUnseenBadge = AndroidUtils.getPreferences(getApplicationContext()).getInt("androidUnseenBadge", 0) + badge;

            ChabokNotification notification = new ChabokNotification(messageId, messageFrom, msg, androidUnseenBadge, event.intent.getExtras());
            sendNotification(this, event.handler.getActivityClass(), notification);
        }
    }
}
