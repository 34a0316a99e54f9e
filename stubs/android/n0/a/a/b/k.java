package n0.a.a.b;

import com.lorredex.push.Callback;

/**
 * Part of the stand-in for the REST client that the second push SDK bundles under shrunk names
 * (n0.a.a.*; no registry serves it): the answer to updating the device token, handed to the client's callback.
 */
public class k extends ResultAdapter {
    public k(Callback callback) {
        super(callback);
    }
}
