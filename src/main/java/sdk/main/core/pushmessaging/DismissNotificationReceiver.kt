/*
 * Handles broadcasts whose action starts with the dismiss-notification prefix. It reads the
 * notification id from the intent, where -1 means the extra is absent and nothing is done.
 * Otherwise it asks TimerNotificationService to stop that id's timer, cancels the notification,
 * and reports the dismissal. If the SDK is ready, the report is a push_notification_dismissed
 * event carrying the id under "i", followed by a flush. If not, "id@epochMillis" is saved under
 * CACHED_DISMISS_PUSH_EVENTS while holding the PushPreferences class lock.
 */
package sdk.main.core.pushmessaging

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import sdk.main.core.MainSdk
import sdk.main.core.PushPreferences
import java.util.Date

internal class DismissNotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        intent.action?.takeIf { it.startsWith("action_dismiss_notification_") }?.let {

            val notificationId = intent.getIntExtra("notification_id", -1)

            if (notificationId != -1) {
                context.getSystemService(Context.NOTIFICATION_SERVICE)
                    .let { it as NotificationManager }
                    .let { nm ->

                        context.startService(
                            Intent(context, TimerNotificationService::class.java)
                                .setAction("action_stop_timer")
                                .putExtra("notification_id", notificationId)
                        )

                        nm.cancel(notificationId)

                        val value = "$notificationId"
                        MainSdk.instance.run {
                            if (isReady()) {
                                events()
                                    .recordEvent(
                                        "push_notification_dismissed",
                                        hashMapOf(
                                            "i" to value
                                        ),
                                        null,
                                        null
                                    )
                                flush()
                            } else {
                                // Milliseconds since the epoch; a notification id of 7 is cached
                                // as "7@" followed by this value.
                                val stamp = Date().time
                                synchronized(PushPreferences::class.java) {
                                    PushPreferences.saveString(
                                        context,
                                        "CACHED_DISMISS_PUSH_EVENTS",
                                        "$value@$stamp"
                                    )
                                }
                            }
                        }
                    }
            }
        }
    }
}
