package n0.a.a.b;

import org.json.JSONObject;

import n0.a.a.b.i.d;

/**
 * Part of the stand-in for the REST client that the second push SDK bundles under shrunk names
 * (n0.a.a.*; no registry serves it): the answer to the user attributes request, passed on.
 */
public class o extends Relay {
    public o(d<JSONObject> target) {
        super(target);
    }
}
