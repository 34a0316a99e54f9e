package core.app.hosting.alert

import ir.cyvimex.hosting.alert.HostingAlertActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Closes the alert when its time is up (the progress timer's 100 seconds, one step a second);
 * closing stops the ringtone.
 */
class RingtoneTimeout(private val activity: HostingAlertActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(ALERT_DURATION_MS)
        activity.finish()
    }

    companion object {
        const val ALERT_DURATION_MS = 100_000L
    }
}
