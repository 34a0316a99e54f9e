package sdk.push.core;

import com.lorredex.push.AppState;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Part of the stand-in for the second push SDK (no registry serves the SDK): a request that the
 * client made before it had an installation id waits on the event bus and runs once REGISTERED is
 * posted, then leaves the bus.
 */
public abstract class PendingAction {
    @Subscribe
    public void onEvent(AppState state) {
        if (state != AppState.REGISTERED) return;
        EventBus.getDefault().unregister(this);
        run();
    }

    protected abstract void run();
}
