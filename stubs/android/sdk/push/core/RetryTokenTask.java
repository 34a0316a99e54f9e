package sdk.push.core;

import com.lorredex.push.AdpPushClient;

/**
 * Stand-in for the second push SDK's token retry (no registry serves the SDK): asks for the
 * device's messaging token again when the client's backoff comes due.
 */
public class RetryTokenTask implements Runnable {
    private final AdpPushClient client;

    public RetryTokenTask(AdpPushClient client) {
        this.client = client;
    }

    @Override
    public void run() {
        client.getToken(true);
    }
}
