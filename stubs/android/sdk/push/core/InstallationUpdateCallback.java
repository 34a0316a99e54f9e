package sdk.push.core;

import com.lorredex.push.AdpPushClient;
import com.lorredex.push.Callback;

import n0.a.a.b.j;

/**
 * Stand-in for the second push SDK's default answer to an installation update (no registry serves
 * the SDK): logs the outcome.
 */
public class InstallationUpdateCallback implements Callback<j> {
    @Override
    public void onSuccess(j install) {
        Logger.debug(AdpPushClient.TAG, "Installation updated for " + install.d);
    }

    @Override
    public void onFailure(Throwable error) {
        Logger.error(AdpPushClient.TAG, "Installation update failed", error);
    }
}
