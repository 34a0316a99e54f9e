package sdk.push.core;

import com.lorredex.push.Callback;

import org.json.JSONObject;

import n0.a.a.b.i.d;

/**
 * Stand-in for the second push SDK's answer to requesting a verification code (no registry serves the
 * SDK): the server's JSON answer or the failure goes to the caller's callback, when there is one.
 */
public class RequestCodeCallback implements d<JSONObject> {
    private final Callback callback;

    public RequestCodeCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onSuccess(JSONObject result) {
        if (callback != null) callback.onSuccess(result);
    }

    @Override
    public void onError(Throwable error) {
        Logger.error(Logger.SDK_TAG, "requesting a verification code failed", error);
        if (callback != null) callback.onFailure(error);
    }
}
