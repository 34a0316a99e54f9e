package n0.a.a.b;

import org.json.JSONObject;

/**
 * Part of the stand-in for the REST client that the second push SDK bundles under shrunk names
 * (n0.a.a.*; no registry serves it): the answer to removing an installation, read as JSON and
 * passed on.
 */
public class d extends n0.a.a.b.i.c_2<JSONObject> {
    public d(n0.a.a.b.i.d<JSONObject> callback) {
        super(null, callback);
    }
}
