package n0.a.a.a;

import java.util.Map;

import n0.a.a.b.g;

/**
 * Part of the stand-in for the REST client that the second push SDK bundles under shrunk names
 * (n0.a.a.*; no registry serves it): a repository of one model class on the server; b(...) calls
 * one of the class's remote methods, {@code POST <base>/<class>/<method>} with the parameters as
 * JSON.
 */
public class c_2 {
    public final g adapter;
    public final String className;

    public c_2(g adapter, String className) {
        this.adapter = adapter;
        this.className = className;
    }

    public void b(String method, Map<String, ?> params, AdapterCallback callback) {
        adapter.post(className + "/" + method, params, callback);
    }
}
