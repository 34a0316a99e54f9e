package sdk.push.core;

import android.os.AsyncTask;

import com.lorredex.push.Callback;

/**
 * Stand-in for the second push SDK's channel unsubscription (no registry serves the SDK): drops the
 * channel's topic from the realtime connection.
 */
public class UnsubscribeTask extends AsyncTask<Void, Void, Void> {
    private final ConnectionController controller;
    private final SecureString topic;
    private final Callback callback;

    public UnsubscribeTask(ConnectionController controller, SecureString topic, Callback callback) {
        this.controller = controller;
        this.topic = topic;
        this.callback = callback;
    }

    @Override
    protected Void doInBackground(Void... ignored) {
        controller.unsubscribe(topic, callback);
        return null;
    }
}
