package sdk.push.core;

import android.content.Context;

/**
 * Stand-in for the second push SDK's install-referrer lookup (no registry serves the SDK, nor the
 * store's install-referrer client here): the store's referrer service is not reachable in this
 * build, so the listener is told at once that no referrer is available. (A referrer broadcast
 * still reaches the client through AdpPushClient.sendInstallReferrer.)
 */
public class InstallReferrerFetcher {
    public InstallReferrerFetcher(Context context, ReferrerListener listener) {
        listener.onUnavailable(context == null ? "No context" : "Install referrer service not available");
    }
}
