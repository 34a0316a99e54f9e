package sdk.push.core;

import com.lorredex.push.AdpPushClient;

/**
 * Stand-in for the second push SDK's referrer answer (no registry serves the SDK): with the store's
 * referrer service out of reach (InstallReferrerFetcher), it logs why the client has no referrer.
 */
public class ReferrerListener {
    private final AdpPushClient client;

    public ReferrerListener(AdpPushClient client) {
        this.client = client;
    }

    public void onUnavailable(String reason) {
        Logger.debug(AdpPushClient.TAG, "No install referrer for " + client.getAppId() + ": " + reason);
    }
}
