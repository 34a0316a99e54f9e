package sdk.push.core;

import com.lorredex.push.AdpPushClient;
import com.lorredex.push.Callback;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
/**
 * Stand-in for the second push SDK's login answer (no registry serves the SDK): once the user is
 * registered, the user's hash is kept and the given user attributes are set; then the caller's callback, when there is one, is told.
 */
public class LoginInfoCallback implements Callback<String> {
    private final Callback<String> callback;
    private final AdpPushClient client;
    private final String userHash;
    private final JSONObject userInfo;

    public LoginInfoCallback(AdpPushClient client, String userHash, JSONObject userInfo, Callback<String> callback) {
        this.callback = callback;
        this.client = client;
        this.userHash = userHash;
        this.userInfo = userInfo;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onSuccess(String installationId) {
        client.userHash = userHash;
        if (userInfo != null) {
            try {
                client.setUserAttributes((HashMap<String, Object>) Utils.jsonToMap(userInfo));
            } catch (JSONException e) {
                Logger.error(AdpPushClient.TAG, "Bad user attributes", e);
            }
        }
        if (callback != null) callback.onSuccess(installationId);
    }

    @Override
    public void onFailure(Throwable error) {
        Logger.error(AdpPushClient.TAG, "Login failed", error);
        if (callback != null) callback.onFailure(error);
    }
}
