package sdk.push.core;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * Stand-in for the second push SDK's notification channel helper (no registry serves the SDK):
 * makes or updates the channel with the given id, named and described by its description; and
 * turns a map into JSON.
 */
public final class NotificationChannelHelper {
    private final String id;
    private final Context context;
    public String description;

    public NotificationChannelHelper(String id, Context context) {
        this.id = id;
        this.context = context;
    }

    public void create() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return;
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) return;
        String name = description == null || description.isEmpty() ? id : description;
        NotificationChannel channel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT);
        channel.setDescription(description);
        manager.createNotificationChannel(channel);
    }

    public static JSONObject mapToJson(Map<String, ?> map) throws JSONException {
        return (JSONObject) internal.push.core.Utils.toJsonValue(map);
    }
}
