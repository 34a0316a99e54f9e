package sdk.push.core;

import com.lorredex.push.AdpPushClient;
import com.lorredex.push.Callback;

/**
 * Stand-in for the second push SDK's waiting registration (no registry serves the SDK): a register
 * call made while another was running is made again once that one has registered.
 */
public class DeferredRegister extends PendingAction {
    private final AdpPushClient client;
    private final String userId;
    private final String[] channels;
    private final Callback<String> callback;

    public DeferredRegister(AdpPushClient client, String userId, String[] channels, Callback<String> callback) {
        this.client = client;
        this.userId = userId;
        this.channels = channels;
        this.callback = callback;
    }

    @Override
    protected void run() {
        client._register(userId, channels, callback);
    }
}
