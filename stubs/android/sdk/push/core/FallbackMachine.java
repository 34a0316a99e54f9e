package sdk.push.core;

import com.lorredex.push.ChabokCommunicateEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;

/**
 * Stand-in for the second push SDK's fallback store (no registry serves the SDK): while no realtime
 * connection carries them, the client's communicate events (deep links, background publishes,
 * notification shows and clicks) are kept here, as their JSON, until the next installation
 * request takes them (getCachedEvents empties the store).
 */
public final class FallbackMachine {
    public static FallbackMachine instance;
    private static JSONArray cached = new JSONArray();

    public final EventBus bus = EventBus.getDefault();

    @Subscribe
    public void onEvent(ChabokCommunicateEvent event) {
        if (event.json == null || ConnectionController.isConnected()) return;
        synchronized (FallbackMachine.class) {
            cached.put(event.json);
        }
    }

    public static synchronized JSONArray getCachedEvents() {
        if (cached.length() == 0) return null;
        JSONArray events = cached;
        cached = new JSONArray();
        return events;
    }
}
