package n0.a.a.b;

import com.lorredex.push.Callback;

/**
 * Part of the stand-in for the REST client that the second push SDK bundles under shrunk names
 * (n0.a.a.*; no registry serves it): the answer to sending fallback event data, handed to the client's callback.
 */
public class b extends ResultAdapter {
    public b(Callback callback) {
        super(callback);
    }
}
