package n0.a.a.b;

import com.lorredex.push.Callback;

import org.json.JSONObject;

import n0.a.a.b.i.d;

/**
 * Part of the stand-in for the REST client that the second push SDK bundles under shrunk names
 * (n0.a.a.*; no registry serves it): hands a request's JSON answer, or its failure, to the
 * client's own callback, when there is one.
 */
public class ResultAdapter implements d<JSONObject> {
    private final Callback callback;

    public ResultAdapter(Callback callback) {
        this.callback = callback;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onSuccess(JSONObject result) {
        if (callback != null) callback.onSuccess(result);
    }

    @Override
    public void onError(Throwable error) {
        if (callback != null) callback.onFailure(error);
    }
}
