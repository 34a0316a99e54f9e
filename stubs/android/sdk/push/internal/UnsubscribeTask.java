package sdk.push.internal;

import android.os.AsyncTask;

import com.google.firebase.messaging.FirebaseMessaging;

/**
 * Stand-in for the second push SDK's cloud topic task (no registry serves the SDK): unsubscribes this device from a topic through
 * Firebase Messaging; a topic name that Firebase refuses, or a failure, is logged.
 */
public class UnsubscribeTask extends AsyncTask<Void, Void, Void> {
    private final String topic;

    public UnsubscribeTask(String topic) {
        this.topic = topic;
    }

    @Override
    protected Void doInBackground(Void... ignored) {
        try {
            FirebaseMessaging.getInstance().unsubscribeFromTopic(topic)
                    .addOnFailureListener(e -> Logger.warn(Logger.DEFAULT_TAG, "Topic " + topic + ": " + e));
        } catch (RuntimeException e) {
            Logger.warn(Logger.DEFAULT_TAG, "Topic " + topic + " not taken: " + e);
        }
        return null;
    }
}
