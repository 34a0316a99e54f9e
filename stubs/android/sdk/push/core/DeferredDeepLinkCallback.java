package sdk.push.core;

import com.lorredex.push.AdpPushClient;

import org.json.JSONObject;

import n0.a.a.b.i.d;

/**
 * Stand-in for the second push SDK's answer to the deferred deep link request (no registry serves
 * the SDK): the data that the server keeps for this installation's install link goes to the app's
 * deferred data listener, when it set one.
 */
public class DeferredDeepLinkCallback implements d<JSONObject> {
    private final AdpPushClient client;

    public DeferredDeepLinkCallback(AdpPushClient client) {
        this.client = client;
    }

    @Override
    public void onSuccess(JSONObject result) {
        if (client.deferredDataListener != null) client.deferredDataListener.onDeferredData(result);
    }

    @Override
    public void onError(Throwable error) {
        Logger.error(AdpPushClient.TAG, "Deferred deep link request failed", error);
    }
}
