package sdk.push.core;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import androidx.core.app.NotificationCompat;

import com.lorredex.push.AdpPushClient;
import com.lorredex.push.ChabokNotification;
import com.lorredex.push.PushMessage;

/**
 * Stand-in for the second push SDK's notification of a realtime message (no registry serves the
 * SDK): builds the notification (the app's name, the message body, the client's icon, opening the
 * given activity), lets the app's notification handlers change it, posts it on the default channel
 * unless a handler refuses, and remembers the message as shown.
 */
public class NotifyTask extends AsyncTask<Void, Void, Void> {
    private final AdpPushClient client;
    private final Class activityClass;
    private final PushMessage message;

    public NotifyTask(AdpPushClient client, Class activityClass, PushMessage message) {
        this.client = client;
        this.activityClass = activityClass;
        this.message = message;
    }

    @Override
    protected Void doInBackground(Void... ignored) {
        Context context = client.getApplicationContext();
        int badge = client.getBadge() + 1;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "default")
                .setSmallIcon(client.getNotificationIconSilhouette())
                .setContentTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()))
                .setContentText(message.getBody())
                .setNumber(badge)
                .setAutoCancel(true);
        if (activityClass != null) {
            Intent intent = new Intent(context, activityClass).putExtra("messageId", message.getId());
            builder.setContentIntent(PendingIntent.getActivity(context, message.getId() == null ? 0 : message.getId().hashCode(),
                    intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        if (!client.prepareNotification(new ChabokNotification(message, badge), builder)) return null;
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) return null;
        client.setDefaultNotificationChannel("default");
        manager.notify(message.getId() == null ? 0 : message.getId().hashCode(), builder.build());
        client.addNotifiedMessage(message.getId());
        client.incBadge();
        return null;
    }
}
