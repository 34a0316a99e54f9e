package n0.a.a.b.i;

import org.json.JSONException;
import org.json.JSONObject;

import n0.a.a.a.AdapterCallback;

/**
 * Part of the stand-in for the REST client that the second push SDK bundles under shrunk names
 * (n0.a.a.*; no registry serves it): reads a request's answer as a JSON object (an empty answer as
 * an empty object) and hands it to the callback.
 */
public class c_2<T> implements AdapterCallback {
    public final n0.a.a.a.c_2 repository;
    private final d<T> callback;

    public c_2(n0.a.a.a.c_2 repository, d<T> callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onSuccess(String response) {
        JSONObject json;
        try {
            json = response == null || response.trim().isEmpty() ? new JSONObject() : new JSONObject(response);
        } catch (JSONException e) {
            callback.onError(e);
            return;
        }
        callback.onSuccess((T) json);
    }

    @Override
    public void onError(Throwable error) {
        callback.onError(error);
    }
}
