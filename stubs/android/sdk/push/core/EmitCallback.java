package sdk.push.core;

import com.lorredex.push.Callback;

/**
 * Stand-in for the second push SDK's answer to an emitted realtime message (no registry serves the
 * SDK): logs whether the message was delivered.
 */
public class EmitCallback implements Callback<Object> {
    @Override
    public void onSuccess(Object value) {
        Logger.debug(ConnectionController.TAG, "Emitted: " + value);
    }

    @Override
    public void onFailure(Throwable error) {
        Logger.warn(ConnectionController.TAG, "Emit failed: " + error);
    }
}
