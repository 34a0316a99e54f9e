/*
 * Handles a broadcast carrying a booking id by recording the attempt through the object returned
 * by getConfig(), then scheduling AcceptHostingRequestWorker through WorkManager to do the
 * acceptance in the background. The receiver does no network work itself; it only passes the id on
 * under the input key the worker reads.
 */
package ir.cyvimex.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.core.appComponent
import timber.log.Timber

class AcceptHostingRequestReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        val extras = intent?.extras
        if (extras != null) {
            // Bundle.getLong returns 0 when "bookingId" is absent from non-null extras, so a 0 id
            // is still tracked and enqueued.
            val bookingId = extras.getLong("bookingId")
            appComponent(context).apply {
                val aTracker = getConfig()
                aTracker.track(
                    "attempt accept hosting-request via notification",
                    mapOf("bookingId" to bookingId.toString()),
                )

                // One unique job per booking; a repeated tap replaces the pending one.
                WorkManager.getInstance(context).beginUniqueWork(
                    "accept_hosting_worker$bookingId",
                    ExistingWorkPolicy.REPLACE,
                    OneTimeWorkRequestBuilder<AcceptHostingRequestWorker>().apply {
                        // The input key is "booking_id", not the extra name "bookingId"; it must
                        // match the key AcceptHostingRequestWorker reads in doWork.
                        setInputData(workDataOf("booking_id" to bookingId))
                    }.build(),
                ).enqueue()
            }
        } else {
            // A null intent or missing extras only logs a warning, and no work is scheduled.
            Timber.w("bookingId is not received in AcceptHostingRequestReceiver. extras=${intent?.extras}")
        }
    }
}
