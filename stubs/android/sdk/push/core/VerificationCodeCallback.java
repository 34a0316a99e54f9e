package sdk.push.core;

import com.lorredex.push.Callback;

import n0.a.a.a.AdapterCallback;

/**
 * Stand-in for the second push SDK's answer to requesting a verification code (no registry serves the SDK): the
 * server's answer, as it came, or the failure goes to the caller's callback, when there is one.
 */
public class VerificationCodeCallback implements AdapterCallback {
    private final Callback callback;

    public VerificationCodeCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onSuccess(String response) {
        if (callback != null) callback.onSuccess(response);
    }

    @Override
    public void onError(Throwable error) {
        if (callback != null) callback.onFailure(error);
    }
}
