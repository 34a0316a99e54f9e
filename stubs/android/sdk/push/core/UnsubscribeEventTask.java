package sdk.push.core;

import android.os.AsyncTask;

import com.lorredex.push.Callback;

/**
 * Stand-in for the second push SDK's event unsubscription (no registry serves the SDK): drops the
 * event's topic from the realtime connection.
 */
public class UnsubscribeEventTask extends AsyncTask<Void, Void, Void> {
    private final ConnectionController controller;
    private final String topic;
    private final Callback callback;

    public UnsubscribeEventTask(ConnectionController controller, String topic, Callback callback) {
        this.controller = controller;
        this.topic = topic;
        this.callback = callback;
    }

    @Override
    protected Void doInBackground(Void... ignored) {
        controller.unsubscribeEvent(topic, callback);
        return null;
    }
}
