package sdk.push.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.lorredex.push.AdpPushClient;

/**
 * Stand-in for the second push SDK's activity watcher (no registry serves the SDK): tells a started
 * client which activity is in front, so it can show its dialogs there.
 */
public class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityResumed(Activity activity) {
        try {
            AdpPushClient.get().setCurrentActivity(activity);
        } catch (IllegalStateException notStarted) {
            Logger.verbose(Logger.SDK_TAG, "No client yet for " + activity);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
