package sdk.push.core;

import com.lorredex.push.Callback;

/**
 * Stand-in for the second push SDK's callback for requests whose answer nobody waits for (no
 * registry serves the SDK): the answer is only logged.
 */
public class NoOpCallback implements Callback<Object> {
    @Override
    public void onSuccess(Object value) {
        Logger.verbose(Logger.SDK_TAG, "Done: " + value);
    }

    @Override
    public void onFailure(Throwable error) {
        Logger.verbose(Logger.SDK_TAG, "Failed: " + error);
    }
}
