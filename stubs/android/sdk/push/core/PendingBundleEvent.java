package sdk.push.core;

import com.lorredex.push.AdpPushClient;

import org.json.JSONObject;

/**
 * Stand-in for the second push SDK's waiting published event (no registry serves the SDK): emitted
 * as an event message, reliable and acknowledged as asked, once the client is registered.
 */
public class PendingBundleEvent extends PendingAction {
    private final AdpPushClient client;
    private final String eventName;
    private final JSONObject data;
    private final boolean reliable;
    private final boolean needAck;

    public PendingBundleEvent(AdpPushClient client, String eventName, JSONObject data, boolean reliable, boolean needAck) {
        this.client = client;
        this.eventName = eventName;
        this.data = data;
        this.reliable = reliable;
        this.needAck = needAck;
    }

    @Override
    protected void run() {
        client.emit(MessageType.event, eventName, client.getInstallationId(), data, reliable, needAck);
    }
}
