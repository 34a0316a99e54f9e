package sdk.push.core;

import com.lorredex.push.Callback;

import org.json.JSONObject;

import n0.a.a.b.i.d;
import java.util.HashMap;

/**
 * Stand-in for the second push SDK's answer to changing user attributes (no registry serves the
 * SDK): the server's JSON answer or the failure goes to the caller's callback, when there is one.
 */
public class IncrementCallback implements d<JSONObject> {
    private final Callback callback;
    private final HashMap<String, Double> attributes;

    public IncrementCallback(HashMap<String, Double> attributes, Callback callback) {
        this.callback = callback;
        this.attributes = attributes;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onSuccess(JSONObject result) {
        Logger.debug(Logger.SDK_TAG, "Changed user attributes " + attributes);
        if (callback != null) callback.onSuccess(result);
    }

    @Override
    public void onError(Throwable error) {
        Logger.error(Logger.SDK_TAG, "changing user attributes failed", error);
        if (callback != null) callback.onFailure(error);
    }
}
