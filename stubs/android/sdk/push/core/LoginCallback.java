package sdk.push.core;

import com.lorredex.push.Callback;

/**
 * Stand-in for the second push SDK's login answer (no registry serves the SDK): once the user is
 * registered, nothing more is needed; then the caller's callback, when there is one, is told.
 */
public class LoginCallback implements Callback<String> {
    private final Callback<String> callback;

    public LoginCallback(Callback<String> callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(String installationId) {
        if (callback != null) callback.onSuccess(installationId);
    }

    @Override
    public void onFailure(Throwable error) {
        Logger.error(Logger.SDK_TAG, "Login failed", error);
        if (callback != null) callback.onFailure(error);
    }
}
