package internal.push.core;

import com.lorredex.push.AppListener;
import com.lorredex.push.ForegroundManager;

/**
 * Stand-in for the second push SDK's core background check (internal.push.core), which no registry
 * serves here: posted when an activity pauses; if none resumed since, the app is in the background
 * and the listeners hear it.
 */
public final class ForegroundCheck implements Runnable {
    private final ForegroundManager manager;

    public ForegroundCheck(ForegroundManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        if (!manager.foreground || !manager.paused) return;
        manager.foreground = false;
        for (AppListener listener : manager.listeners) {
            try {
                listener.onBecameBackground();
            } catch (Exception e) {
                android.util.Log.e(ForegroundManager.TAG, "AppListener threw exception!", e);
            }
        }
    }
}
