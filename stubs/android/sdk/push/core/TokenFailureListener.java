package sdk.push.core;

import com.google.android.gms.tasks.OnFailureListener;
import com.lorredex.push.AdpPushClient;
import com.lorredex.push.DeviceToken;

import org.greenrobot.eventbus.EventBus;

/**
 * Stand-in for the second push SDK's token failure (no registry serves the SDK): the client tries
 * again with its backoff; with callback set, a DeviceToken with status ERR and the error's message
 * is posted so the installation records why it has no token.
 */
public class TokenFailureListener implements OnFailureListener {
    private static int attempts;
    private final boolean callback;

    public TokenFailureListener(boolean callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Exception error) {
        Logger.error(AdpPushClient.TAG, "Could not get the messaging token", error);
        attempts++;
        AdpPushClient.get().retryGetTokenBackoff();
        if (callback) {
            EventBus.getDefault().post(new DeviceToken(SecureString.of(null), error.getMessage(), attempts));
        }
    }
}
