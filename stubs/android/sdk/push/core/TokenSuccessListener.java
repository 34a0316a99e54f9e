package sdk.push.core;

import com.google.android.gms.tasks.OnSuccessListener;
import com.lorredex.push.AdpPushClient;
import com.lorredex.push.DeviceToken;

import org.greenrobot.eventbus.EventBus;

/**
 * Stand-in for the second push SDK's token answer (no registry serves the SDK): the device's
 * messaging token arrived. With callback set it is posted on the event bus as a DeviceToken (the
 * client then saves its installation); either way it is kept, as it is, in the client's preferences
 * (the SDK's cloud-messaging service compares a new token with it).
 */
public class TokenSuccessListener implements OnSuccessListener<String> {
    private final boolean callback;

    public TokenSuccessListener(boolean callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(String token) {
        AdpPushClient.get().getSharedPreferences().edit()
                .putString("deviceToken", token).apply();
        if (callback) {
            DeviceToken deviceToken = new DeviceToken(SecureString.of(token));
            deviceToken.label = AdpPushClient.class.getCanonicalName();
            deviceToken.status = "OK";
            deviceToken.enabled = true;
            EventBus.getDefault().post(deviceToken);
        }
    }
}
