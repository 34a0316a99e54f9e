package sdk.push.core;

import android.content.DialogInterface;

import com.lorredex.push.AdpPushClient;

/**
 * Stand-in for the second push SDK's protected-apps dialog button (no registry serves the SDK):
 * opens the maker's protected-apps settings through the client.
 */
public class ProtectedAppsClickListener implements DialogInterface.OnClickListener {
    private final AdpPushClient client;

    public ProtectedAppsClickListener(AdpPushClient client) {
        this.client = client;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        client.huaweiProtectedApps();
    }
}
