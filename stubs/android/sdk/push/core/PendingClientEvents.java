package sdk.push.core;

import com.lorredex.push.AdpPushClient;

import org.json.JSONObject;

/**
 * Stand-in for the second push SDK's waiting client events (no registry serves the SDK): emitted as
 * a "clientEvent" event message once the client is registered.
 */
public class PendingClientEvents extends PendingAction {
    private final AdpPushClient client;
    private final JSONObject data;

    public PendingClientEvents(AdpPushClient client, JSONObject data) {
        this.client = client;
        this.data = data;
    }

    @Override
    protected void run() {
        client.emit(MessageType.event, "clientEvent", client.getInstallationId(), data, true, false);
    }
}
