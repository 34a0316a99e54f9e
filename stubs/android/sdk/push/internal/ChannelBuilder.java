package sdk.push.internal;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.Context;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;

/**
 * Stand-in for the second push SDK's notification channel builder (no registry serves the SDK):
 * makes the channel with the given id, name, LED colour (-1 for none) and sound (the name of a raw
 * resource of the app; "null" or "nil" for silence; otherwise the default sound). An existing
 * channel of that id is kept as it is, since the platform fixes a channel's settings once made.
 */
public class ChannelBuilder {
    private final String id;
    private final Context context;
    private String name;
    private int ledColor = -1;
    private String sound;
    private NotificationChannel channel;

    public ChannelBuilder(String id, Context context) {
        this.id = id;
        this.context = context;
    }

    public void setLedColor(int ledColor) {
        this.ledColor = ledColor;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSound(String sound) {
        this.sound = sound;
    }

    public void create() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return;
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) return;
        NotificationChannel existing = manager.getNotificationChannel(id);
        if (existing != null) {
            channel = existing;
            return;
        }
        NotificationChannel made = new NotificationChannel(id, name == null ? id : name, NotificationManager.IMPORTANCE_HIGH);
        if (ledColor != -1) {
            made.enableLights(true);
            made.setLightColor(ledColor);
        }
        if (sound != null && (sound.contentEquals("null") || sound.contentEquals("nil"))) {
            made.setSound(null, null);
        } else if (sound != null && AndroidUtils.hasResource(sound, "raw", context)) {
            Uri uri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName() + "/raw/" + sound);
            made.setSound(uri, new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build());
        }
        manager.createNotificationChannel(made);
        channel = made;
    }

    public NotificationChannel getChannel() {
        return channel;
    }
}
