package activity.result2

import androidx.activity.result.ActivityResultCallback
import timber.log.Timber

/** Result of the notification permission request: only logged, the splash goes on either way. */
class PermissionResultCallback : ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) {
        Timber.i("Permission Post Notification granted: $result")
    }
}
