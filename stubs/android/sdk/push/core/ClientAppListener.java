package sdk.push.core;

import com.lorredex.push.AdpPushClient;
import com.lorredex.push.AppListener;

/**
 * Stand-in for the second push SDK's foreground listener (no registry serves the SDK): when the app
 * comes to the front the client counts a launch, stops its background timer and, if it is set to,
 * clears the badge; when the app goes to the back the background timer starts.
 */
public class ClientAppListener implements AppListener {
    private final AdpPushClient client;

    public ClientAppListener(AdpPushClient client) {
        this.client = client;
    }

    @Override
    public void onBecameForeground(Class activityClass) {
        client.updateLaunchStats();
        client.resetBackgroundTimer();
        if (client.isAutoResetBadge()) client.resetBadge();
    }

    @Override
    public void onBecameBackground() {
        client.startBackgroundTimer();
    }
}
