package n0.a.a.b;

import java.util.Map;

/**
 * Part of the stand-in for the REST client that the second push SDK bundles under shrunk names
 * (n0.a.a.*; no registry serves it): the repository of a model class; e(params) makes a local model
 * object of it from the given fields.
 */
public class m<T extends f> extends n0.a.a.a.c_2 {
    public m(g adapter, String className) {
        super(adapter, className);
    }

    @SuppressWarnings("unchecked")
    public T e(Map<String, ?> params) {
        return (T) new f(this, params);
    }
}
