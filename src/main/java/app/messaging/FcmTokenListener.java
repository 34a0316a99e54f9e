/*
 * Logs the result of a Firebase Cloud Messaging token fetch through Timber: the token at debug
 * level on success, otherwise the task's exception at error level.
 */
package app.messaging;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import timber.log.Timber;

public final class FcmTokenListener implements OnCompleteListener<String> {
    @Override
    public final void onComplete(Task<String> task) {
        if (task.isSuccessful()) {
            Timber.d("firebase token has fetched in MainActivity. token:\n" + task.getResult(), new Object[0]);
            return;
        }
        Timber.e("Fetching FCM registration token failed :\n" + task.getException(), new Object[0]);
    }
}
