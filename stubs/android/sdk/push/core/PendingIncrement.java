package sdk.push.core;

import com.lorredex.push.AdpPushClient;

import java.util.HashMap;

/**
 * Stand-in for the second push SDK's waiting attribute increment (no registry serves the SDK): sent
 * once the client is registered.
 */
public class PendingIncrement extends PendingAction {
    private final AdpPushClient client;
    private final HashMap<String, Double> attributes;

    public PendingIncrement(AdpPushClient client, HashMap<String, Double> attributes) {
        this.client = client;
        this.attributes = attributes;
    }

    @Override
    protected void run() {
        client.incrementUserAttribute(attributes);
    }
}
