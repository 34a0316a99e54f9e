package n0.a.a.b;

import org.json.JSONObject;

import n0.a.a.b.i.d;

/**
 * Part of the stand-in for the REST client that the second push SDK bundles under shrunk names
 * (n0.a.a.*; no registry serves it): passes a request's JSON answer on to an SDK callback.
 */
public class Relay implements d<JSONObject> {
    private final d<JSONObject> target;

    public Relay(d<JSONObject> target) {
        this.target = target;
    }

    @Override
    public void onSuccess(JSONObject result) {
        target.onSuccess(result);
    }

    @Override
    public void onError(Throwable error) {
        target.onError(error);
    }
}
