package sdk.push.core;

import android.os.AsyncTask;

import com.lorredex.push.AdpPushClient;
import com.lorredex.push.Callback;

import n0.a.a.b.f;
import n0.a.a.b.j;

/**
 * Stand-in for the second push SDK's installation update (no registry serves the SDK): sends the
 * changed installation to the server ({@code installation/upsert}, under the client's installation
 * lock) and tells the callback with the installation or the failure.
 */
public class UpdateInstallationTask extends AsyncTask<Void, Void, Exception> {
    private final AdpPushClient client;
    private final f model;
    private final Callback<j> callback;
    private final j install;

    public UpdateInstallationTask(AdpPushClient client, f model, Callback<j> callback, j install) {
        this.client = client;
        this.model = model;
        this.callback = callback;
        this.install = install;
    }

    @Override
    protected Exception doInBackground(Void... ignored) {
        synchronized (client._installationLock) {
            try {
                model.call("upsert", model.b());
                return null;
            } catch (Exception e) {
                return e;
            }
        }
    }

    @Override
    protected void onPostExecute(Exception error) {
        if (callback == null) return;
        if (error == null) callback.onSuccess(install);
        else callback.onFailure(error);
    }
}
