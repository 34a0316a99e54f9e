/*
 * Tracks whether the app has a resumed activity, using lifecycle callbacks on one shared instance.
 * A resume marks the app foreground at once and notifies listeners only on a
 * background-to-foreground change. A pause only schedules a ForegroundCheck after a short delay,
 * and a following resume cancels it, so moving between activities does not look like leaving the
 * app. Create the instance through init or a parameterised get before calling get().
 */
package com.lorredex.push;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import internal.push.core.ForegroundCheck;

public class ForegroundManager implements Application.ActivityLifecycleCallbacks {
	public static final String TAG = ForegroundManager.class.getName();
	/**
	 * Static and set on each resume; nothing in this class clears it on pause.
	 */
	private static String currentActivity = null;
    private static ForegroundManager instance;
    /**
     * Milliseconds between a pause and the ForegroundCheck run; a resume within this window
     * cancels the check.
     */
    private static final long CHECK_DELAY = 500;
    /**
     * Keeps the last scheduled check so that a later pause or resume can remove it before it runs.
     */
    private Runnable check;
    private Handler handler = new Handler();
    public boolean foreground = false;
    public boolean paused = true;
    /**
     * Copy-on-write, so listeners can be added or removed while the resume loop iterates over
     * them.
     */
    public List<AppListener> listeners = new CopyOnWriteArrayList<>();

    public static ForegroundManager get(Context ctx) {
        if (instance == null) {
            Context appCtx = ctx.getApplicationContext();
            // Only an Application can register lifecycle callbacks, so any other application
            // context makes this throw.
            if (appCtx instanceof Application) {
                init((Application) appCtx);
            } else {
                throw new IllegalStateException(
                        "ForegroundManager is not initialised and cannot obtain the Application object");
            }
        }
        return instance;
    }

    public static ForegroundManager get() {
        if (instance == null) {
            throw new IllegalStateException(
                    "ForegroundManager is not initialised - invoke " +
                            "at least once with parameterised init/get");
        }

        return instance;
    }

    public static ForegroundManager get(Application application){
        if(instance == null) init(application);
        return instance;
    }

    public static ForegroundManager init(Application application){
        if(instance == null) {
            // Registration happens once, when the instance is first created; later calls return
            // that instance and ignore their argument.
            application.registerActivityLifecycleCallbacks(instance = new ForegroundManager());
        }
        return instance;
    }

    public boolean isForeground() {
        return foreground;
    }

    public boolean isBackground() {
        return !foreground;
    }

    public void addListener(AppListener listener) {
        listeners.add(listener);
    }

    public void removeListener(AppListener listener) {
        listeners.remove(listener);
    }

    public void removeListeners() {
        listeners.clear();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        paused = false;
        boolean wasBackground = !foreground;
        foreground = true;

        if (check != null)
            handler.removeCallbacks(check);

        if (wasBackground){
            Log.d(TAG, "app foreground");
            for (AppListener l : listeners)
                try {
                    l.onBecameForeground(activity.getClass());
                } catch (Exception e) {
                    Log.e(TAG, "AppListener threw exception!", e);
                }
        }
        else {
            Log.d(TAG, "still foreground");
        }

        currentActivity = activity.getClass().getName();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        paused = true;

        if (check != null)
            handler.removeCallbacks(check);

        handler.postDelayed(check = new ForegroundCheck(this), CHECK_DELAY);
    }

    @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
    @Override public void onActivityStarted(Activity activity) {}
    @Override public void onActivityStopped(Activity activity) {}
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
    @Override public void onActivityDestroyed(Activity activity) {}

    public String getActiveActivityClassName() {
        return currentActivity;
    }
}
