/*
 * Records, through the object from getConfig(), that a hosting-request notification was dismissed,
 * tagged with its booking id; unlike the accept receiver, it schedules no work.
 */
package ir.cyvimex.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.core.appComponent
import timber.log.Timber

class DeleteHostingNotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        val extras = intent?.extras
        if (extras != null) {
            // A missing "bookingId" in non-null extras reads as 0 and is still tracked.
            val bookingId = extras.getLong("bookingId")
            appComponent(context).apply {
                val aTracker = getConfig()
                aTracker.track("dismiss hosting-request notification", mapOf("bookingId" to bookingId.toString()))
            }
        } else {
            Timber.w("bookingId is not received in DeleteHostingNotificationReceiver. extras=${intent?.extras}")
        }
    }
}
