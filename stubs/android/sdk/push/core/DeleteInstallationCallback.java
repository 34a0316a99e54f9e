package sdk.push.core;

import com.lorredex.push.Callback;

import org.json.JSONObject;

import n0.a.a.b.i.d;
import n0.a.a.b.j;

/**
 * Stand-in for the second push SDK's answer to removing the installation (no registry serves the
 * SDK): the server's JSON answer or the failure goes to the caller's callback, when there is one.
 */
public class DeleteInstallationCallback implements d<JSONObject> {
    private final Callback callback;
    private final j install;

    public DeleteInstallationCallback(Callback callback, j install) {
        this.callback = callback;
        this.install = install;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onSuccess(JSONObject result) {
        Logger.info(Logger.SDK_TAG, "Removed the installation of " + install.f);
        if (callback != null) callback.onSuccess(result);
    }

    @Override
    public void onError(Throwable error) {
        Logger.error(Logger.SDK_TAG, "removing the installation failed", error);
        if (callback != null) callback.onFailure(error);
    }
}
