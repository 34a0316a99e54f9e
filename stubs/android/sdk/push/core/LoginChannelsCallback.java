package sdk.push.core;

import com.lorredex.push.AdpPushClient;
import com.lorredex.push.Callback;

/**
 * Stand-in for the second push SDK's login answer (no registry serves the SDK): once the user is
 * registered, the client subscribes to the given channels; then the caller's callback, when there is one, is told.
 */
public class LoginChannelsCallback implements Callback<String> {
    private final Callback<String> callback;
    private final AdpPushClient client;
    private final String[] channels;

    public LoginChannelsCallback(AdpPushClient client, String[] channels, Callback<String> callback) {
        this.callback = callback;
        this.client = client;
        this.channels = channels;
    }

    @Override
    public void onSuccess(String installationId) {
        if (channels != null) {
            for (String channel : channels) client.subscribe(channel, null);
        }
        if (callback != null) callback.onSuccess(installationId);
    }

    @Override
    public void onFailure(Throwable error) {
        Logger.error(AdpPushClient.TAG, "Login failed", error);
        if (callback != null) callback.onFailure(error);
    }
}
