package sdk.push.core;

import com.lorredex.push.AdpPushClient;

import java.util.HashMap;

/**
 * Stand-in for the second push SDK's waiting attribute decrement (no registry serves the SDK): sent
 * once the client is registered.
 */
public class PendingDecrement extends PendingAction {
    private final AdpPushClient client;
    private final HashMap<String, Double> attributes;

    public PendingDecrement(AdpPushClient client, HashMap<String, Double> attributes) {
        this.client = client;
        this.attributes = attributes;
    }

    @Override
    protected void run() {
        client.decrementUserAttribute(attributes);
    }
}
