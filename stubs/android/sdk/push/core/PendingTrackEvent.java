package sdk.push.core;

import com.lorredex.push.AdpPushClient;

import org.json.JSONObject;

/**
 * Stand-in for the second push SDK's waiting tracked event (no registry serves the SDK): emitted as
 * a track message once the client is registered.
 */
public class PendingTrackEvent extends PendingAction {
    private final AdpPushClient client;
    private final String eventName;
    private final JSONObject data;

    public PendingTrackEvent(AdpPushClient client, String eventName, JSONObject data) {
        this.client = client;
        this.eventName = eventName;
        this.data = data;
    }

    @Override
    protected void run() {
        client.emit(MessageType.track, eventName, client.getInstallationId(), data, true, false);
    }
}
