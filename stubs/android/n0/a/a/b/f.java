package n0.a.a.b;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import n0.a.a.a.AdapterCallback;

/**
 * Part of the stand-in for the REST client that the second push SDK bundles under shrunk names
 * (n0.a.a.*; no registry serves it): a model object, its id (c) and its fields (d). a(...) calls one
 * of its remote methods ({@code POST <base>/<class>/<method>}); call(...) does the same on the
 * calling thread.
 */
public class f {
    public final m<?> repository;
    public Object c;
    public final HashMap<String, Object> d = new HashMap<>();

    public f(m<?> repository, Map<String, ?> params) {
        this.repository = repository;
        if (params != null) d.putAll(params);
        this.c = d.get("id");
    }

    public Map<String, Object> b() {
        HashMap<String, Object> map = new HashMap<>(d);
        if (c != null) map.put("id", c);
        return map;
    }

    public void a(String method, Map<String, ?> params, AdapterCallback callback) {
        repository.adapter.post(repository.className + "/" + method, params, callback);
    }

    public String call(String method, Map<String, ?> params) throws IOException {
        return repository.adapter.call(repository.className + "/" + method, params);
    }
}
