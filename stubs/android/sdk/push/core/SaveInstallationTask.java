package sdk.push.core;

import android.os.AsyncTask;

import com.lorredex.push.AdpPushClient;
import com.lorredex.push.AppState;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import n0.a.a.b.f;
import n0.a.a.b.j;

/**
 * Stand-in for the second push SDK's installation save (no registry serves the SDK): sends the
 * installation with the device and app facts to the server ({@code installation/upsert}, one at a
 * time under the owner's installation lock). On success the installation id that the server gives
 * is kept (sealed, as the client reads it), the client leaves the registering state, REGISTERED is
 * posted and the registration callback is told; on failure a background save retries with the
 * client's backoff and the callback is told.
 */
public class SaveInstallationTask extends AsyncTask<Void, Void, Object> {
    private final AdpPushClient client;
    private final j install;
    private final Map<String, Object> info;
    private final AdpPushClient owner;
    private final boolean background;

    public SaveInstallationTask(AdpPushClient client, j install, Map<String, Object> info, AdpPushClient owner, boolean background) {
        this.client = client;
        this.install = install;
        this.info = info;
        this.owner = owner;
        this.background = background;
    }

    @Override
    protected Object doInBackground(Void... ignored) {
        synchronized (owner._installationLock) {
            try {
                HashMap<String, Object> fields = Utils.toInstallationMap(install, true, true);
                fields.putAll(install.g());
                fields.putAll(info);
                f model = install.b.f("installation").e(fields);
                String response = model.call("upsert", model.b());
                return new JSONObject(response).getString("id");
            } catch (Exception e) {
                return e;
            }
        }
    }

    @Override
    protected void onPostExecute(Object result) {
        client.registering = false;
        if (result instanceof Exception) {
            Logger.error(AdpPushClient.TAG, "Could not save the installation", (Exception) result);
            if (background) client.retryRegistrationBackoff();
            if (client.registerCallback != null) client.registerCallback.onFailure((Exception) result);
            return;
        }
        String id = (String) result;
        client.getSharedPreferences().edit()
                .putString("installationId", SecureStore.encrypt(AdpPushClient.getContext(), new JSONArray().put(id).toString()))
                .apply();
        AdpPushClient.installationRetries = 0;
        client.registeredOnce = true;
        client.isNewInstall = false;
        EventBus.getDefault().post(AppState.REGISTERED);
        if (client.registerCallback != null) client.registerCallback.onSuccess(id);
    }
}
