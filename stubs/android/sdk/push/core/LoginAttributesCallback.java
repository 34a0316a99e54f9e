package sdk.push.core;

import com.lorredex.push.AdpPushClient;
import com.lorredex.push.Callback;

import java.util.HashMap;
/**
 * Stand-in for the second push SDK's login answer (no registry serves the SDK): once the user is
 * registered, the given user attributes are set; then the caller's callback, when there is one, is told.
 */
public class LoginAttributesCallback implements Callback<String> {
    private final Callback<String> callback;
    private final AdpPushClient client;
    private final HashMap<String, Object> userInfo;

    public LoginAttributesCallback(AdpPushClient client, HashMap<String, Object> userInfo, Callback<String> callback) {
        this.callback = callback;
        this.client = client;
        this.userInfo = userInfo;
    }

    @Override
    public void onSuccess(String installationId) {
        if (userInfo != null) client.setUserAttributes(userInfo);
        if (callback != null) callback.onSuccess(installationId);
    }

    @Override
    public void onFailure(Throwable error) {
        Logger.error(AdpPushClient.TAG, "Login failed", error);
        if (callback != null) callback.onFailure(error);
    }
}
