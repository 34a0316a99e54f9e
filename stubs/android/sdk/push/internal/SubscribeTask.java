package sdk.push.internal;

import android.os.AsyncTask;

import com.google.firebase.messaging.FirebaseMessaging;

/**
 * Stand-in for the second push SDK's cloud topic task (no registry serves the SDK): subscribes this device to a topic through
 * Firebase Messaging; a topic name that Firebase refuses, or a failure, is logged.
 */
public class SubscribeTask extends AsyncTask<Void, Void, Void> {
    private final String topic;

    public SubscribeTask(String topic) {
        this.topic = topic;
    }

    @Override
    protected Void doInBackground(Void... ignored) {
        try {
            FirebaseMessaging.getInstance().subscribeToTopic(topic)
                    .addOnFailureListener(e -> Logger.warn(Logger.DEFAULT_TAG, "Topic " + topic + ": " + e));
        } catch (RuntimeException e) {
            Logger.warn(Logger.DEFAULT_TAG, "Topic " + topic + " not taken: " + e);
        }
        return null;
    }
}
