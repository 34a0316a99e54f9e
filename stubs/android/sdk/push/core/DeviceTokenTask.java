package sdk.push.core;

import android.os.AsyncTask;

import com.lorredex.push.AdpPushClient;
import com.lorredex.push.DeviceToken;

import n0.a.a.b.j;

/**
 * Stand-in for the second push SDK's token step (no registry serves the SDK): puts the device token
 * into the installation; a registered client only tells the server its new token, otherwise the
 * installation is saved (which completes the registration).
 */
public class DeviceTokenTask extends AsyncTask<Void, Void, Void> {
    private final AdpPushClient client;
    private final DeviceToken token;
    private final j install;

    public DeviceTokenTask(AdpPushClient client, DeviceToken token, j install) {
        this.client = client;
        this.token = token;
        this.install = install;
    }

    @Override
    protected Void doInBackground(Void... ignored) {
        install.g = token.client == null ? null : token.client.value();
        if (client.isRegistered() && !client.registering) {
            client.updateDeviceToken(token);
        } else {
            client.saveInstallation(install, !client.restartServiceState);
        }
        return null;
    }
}
