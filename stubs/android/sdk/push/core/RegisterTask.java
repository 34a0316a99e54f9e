package sdk.push.core;

import com.lorredex.push.AdpPushClient;

/**
 * Stand-in for the second push SDK's registration step (no registry serves the SDK): builds this
 * device's installation and asks for its messaging token (the token's arrival saves the
 * installation); with sendReferrer it also fetches the install referrer.
 */
public class RegisterTask implements Runnable {
    private final AdpPushClient client;
    private final boolean sendReferrer;

    public RegisterTask(AdpPushClient client, boolean sendReferrer) {
        this.client = client;
        this.sendReferrer = sendReferrer;
    }

    @Override
    public void run() {
        client.updateRegistration(client.restartServiceState);
        if (sendReferrer) client.getApplicationInstallReferrer();
    }
}
