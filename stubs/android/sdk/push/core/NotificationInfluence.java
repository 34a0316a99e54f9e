package sdk.push.core;

import org.json.JSONObject;

/**
 * Stand-in for the second push SDK's notification attribution (no registry serves the SDK): the
 * notification that last brought the user in, if any, and whether it was opened directly; tracked
 * events carry it.
 */
public final class NotificationInfluence {
    public static boolean direct;
    public static JSONObject influence;

    private NotificationInfluence() {
    }

    public static JSONObject getInfluence() {
        return influence;
    }
}
