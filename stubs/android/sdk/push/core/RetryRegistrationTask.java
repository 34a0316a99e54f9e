package sdk.push.core;

import com.lorredex.push.AdpPushClient;

/**
 * Stand-in for the second push SDK's registration retry (no registry serves the SDK): registers
 * again when the client's backoff comes due.
 */
public class RetryRegistrationTask implements Runnable {
    private final AdpPushClient client;

    public RetryRegistrationTask(AdpPushClient client) {
        this.client = client;
    }

    @Override
    public void run() {
        client.doRegister();
    }
}
