package sdk.push.core;

import com.lorredex.push.AdpPushClient;

import org.json.JSONObject;

import n0.a.a.b.i.d;

/**
 * Stand-in for the second push SDK's before-send hook (no registry serves the SDK): handed the
 * answer of a request made before an event is sent; it logs the answer or the failure with the
 * client's installation.
 */
public class BeforeSendHook implements d<JSONObject> {
    private final AdpPushClient client;

    public BeforeSendHook(AdpPushClient client) {
        this.client = client;
    }

    @Override
    public void onSuccess(JSONObject result) {
        Logger.debug(AdpPushClient.TAG, "Before send (" + client.getInstallationId() + "): " + result);
    }

    @Override
    public void onError(Throwable error) {
        Logger.error(AdpPushClient.TAG, "Request before send failed for " + client.getInstallationId(), error);
    }
}
