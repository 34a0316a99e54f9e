package sdk.push.internal;

import com.lorredex.push.AdpPushClient;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the second push SDK's notification tracker (no registry serves the SDK): keeps the
 * payloads of notification shows, clicks and dismissals (and whether one was clicked) and flushes
 * them to the push server as a client event.
 */
public final class NotificationTracker {
    public static volatile boolean notificationClicked;
    private static JSONArray pending = new JSONArray();

    private NotificationTracker() {
    }

    public static synchronized void track(JSONObject payload) {
        pending.put(payload);
    }

    public static void flush() {
        JSONArray events;
        synchronized (NotificationTracker.class) {
            if (pending.length() == 0) return;
            events = pending;
            pending = new JSONArray();
        }
        AdpPushClient.get().publishClientEvents("notificationActions", events);
    }
}
