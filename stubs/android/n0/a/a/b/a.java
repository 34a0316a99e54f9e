package n0.a.a.b;

import org.json.JSONObject;

import n0.a.a.b.i.d;

/**
 * Part of the stand-in for the REST client that the second push SDK bundles under shrunk names
 * (n0.a.a.*; no registry serves it): the answer to the deferred deep link request, passed on.
 */
public class a extends Relay {
    public a(d<JSONObject> target) {
        super(target);
    }
}
