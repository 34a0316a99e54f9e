package sdk.push.core;

import android.content.Context;

import com.lorredex.push.AdpPushClient;
import com.lorredex.push.Callback;
import com.lorredex.push.ConnectionStatus;
import com.lorredex.push.PushMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the second push SDK's realtime connection (no registry serves the SDK, and its push
 * server can't be had): no broker is reached, so the status stays DISCONNECTED. What the server
 * would get is kept: the topics subscribed to (for a connection) and the messages emitted (the
 * outbox, topic and payload). Requests that need the server fail with "Not Connected".
 */
public final class ConnectionController {
    public static final String TAG = "ConnectionController";
    private static ConnectionController instance;
    private static ConnectionStatus status = ConnectionStatus.DISCONNECTED;
    private static final Set<String> received = Collections.synchronizedSet(new HashSet<>());

    public final Context context;
    public String appId;
    public final Set<String> subscriptions = Collections.synchronizedSet(new LinkedHashSet<>());
    public final List<String[]> outbox = Collections.synchronizedList(new ArrayList<>());

    private ConnectionController(Context context) {
        this.context = context;
    }

    public static synchronized ConnectionController getInstance(Context context) {
        if (instance == null) instance = new ConnectionController(context);
        try {
            instance.appId = AdpPushClient.get().getAppId();
        } catch (IllegalStateException notStarted) {
            // no client yet
        }
        return instance;
    }

    public static boolean isConnected() {
        return status == ConnectionStatus.CONNECTED;
    }

    public static ConnectionStatus getStatus() {
        return status;
    }

    /** Whether a realtime message with this id has come in. */
    public static boolean isReceived(String messageId) {
        return received.contains(messageId);
    }

    public String eventTopic(String action, String subject) {
        return "app/" + appId + "/event/" + action + "/" + subject;
    }

    public SecureString channelTopic(String channel) {
        if (channel.startsWith("public/")) return SecureString.of("app/" + appId + "/" + channel);
        String user = AdpPushClient.get().getUserId();
        String name = channel.startsWith("private/") ? channel.substring("private/".length()) : channel;
        return SecureString.of("app/" + appId + "/user/" + user + "/" + name);
    }

    /** Keeps the message for the server; its callback is told once it is delivered. */
    public void send(String topic, SecureString payload, boolean async, boolean priority, Callback callback) {
        outbox.add(new String[] { topic, payload == null ? null : payload.value() });
        Logger.debug(TAG, "Kept for the server (" + (priority ? "priority" : "normal") + "): " + topic);
    }

    public void publish(PushMessage message, Callback callback) {
        fail(callback);
    }

    public void subscribe(String topic, boolean includeDelivery, Callback callback) {
        subscriptions.add(channelTopic(topic).value());
        if (includeDelivery) subscriptions.add(channelTopic(topic).value() + "/delivery");
        fail(callback);
    }

    public void subscribeEvent(String event, String messageId, boolean includeDelivery, Callback callback) {
        subscriptions.add(eventTopic(event, messageId));
        if (includeDelivery) subscriptions.add(eventTopic(event, messageId) + "/delivery");
        fail(callback);
    }

    public void unsubscribe(SecureString topic, Callback callback) {
        subscriptions.remove(topic.value());
        subscriptions.remove(topic.value() + "/delivery");
        if (callback != null) callback.onSuccess(topic.value());
    }

    public void unsubscribeEvent(String topic, Callback callback) {
        subscriptions.remove(topic);
        subscriptions.remove(topic + "/delivery");
        if (callback != null) callback.onSuccess(topic);
    }

    private static void fail(Callback callback) {
        if (!isConnected() && callback != null) callback.onFailure(new Exception("Not Connected"));
    }
}
