package n0.a.a.b;

import com.lorredex.push.Callback;

/**
 * Part of the stand-in for the REST client that the second push SDK bundles under shrunk names
 * (n0.a.a.*; no registry serves it): the answer to removing tags, handed to the client's callback.
 */
public class p extends ResultAdapter {
    public p(Callback callback) {
        super(callback);
    }
}
