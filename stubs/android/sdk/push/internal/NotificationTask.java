package sdk.push.internal;

import android.content.Context;

import com.lorredex.push.ChabokFirebaseMessaging;
import com.lorredex.push.ChabokNotification;

/**
 * Stand-in for the second push SDK's notification step for a cloud message (no registry serves the
 * SDK): unless the message was already taken (MessageHistory), records it and shows it through
 * the SDK's cloud-messaging service (its sendNotification), opening the given activity. The raw
 * realtime payload and its topic ride along for the log.
 */
public class NotificationTask implements Runnable {
    private final String rawPush;
    private final Context context;
    private final String topic;
    private final Context appContext;
    private final Class<?> activityClass;
    private final ChabokNotification notification;

    public NotificationTask(String rawPush, Context context, String topic, Context appContext, Class<?> activityClass,
                            ChabokNotification notification) {
        this.rawPush = rawPush;
        this.context = context;
        this.topic = topic;
        this.appContext = appContext;
        this.activityClass = activityClass;
        this.notification = notification;
    }

    @Override
    public void run() {
        String messageId = notification.getId();
        if (messageId != null) {
            if (MessageHistory.isReceived(messageId)) return;
            MessageHistory.add(messageId);
        }
        Logger.debug(Logger.DEFAULT_TAG, "Notify message of " + topic + (rawPush == null ? "" : " (with realtime payload)"));
        ChabokFirebaseMessaging.sendNotification(appContext != null ? appContext : context, activityClass, notification);
    }
}
