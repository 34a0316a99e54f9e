package sdk.push.core;

import com.lorredex.push.Callback;

import org.json.JSONObject;

import n0.a.a.b.i.d;
import com.lorredex.push.AdpPushClient;

/**
 * Stand-in for the second push SDK's answer to setting user attributes (no registry serves the
 * SDK): the server's JSON answer or the failure goes to the caller's callback, when there is one.
 */
public class UserAttributesCallback implements d<JSONObject> {
    private final Callback callback;
    private final AdpPushClient client;

    public UserAttributesCallback(AdpPushClient client, Callback callback) {
        this.callback = callback;
        this.client = client;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onSuccess(JSONObject result) {
        Logger.debug(AdpPushClient.TAG, "User attributes kept for installation " + client.getInstallationId());
        if (callback != null) callback.onSuccess(result);
    }

    @Override
    public void onError(Throwable error) {
        Logger.error(Logger.SDK_TAG, "setting user attributes failed", error);
        if (callback != null) callback.onFailure(error);
    }
}
