/*
 * Runs in the background to accept a hosting booking: it reads the booking id from its input data,
 * calls acceptBookingTicket on the repository, and then posts a success or failure notification on
 * the main thread. Its dependencies come from the app component when it is constructed. The
 * WorkManager result mirrors the repository outcome, and a failure result is not retried by
 * WorkManager.
 */
package ir.cyvimex.notification

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.core.appComponent
import app.hosting.remote.HostRoomRepository
import app.notification.HostingAcceptedNotifier
import app.notification.HostingFailedNotifier
import app.notification.HostingNotifications
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AcceptHostingRequestWorker(
    context: Context,
    params: WorkerParameters,
) : CoroutineWorker(context, params) {

    private val repository: HostRoomRepository
    val notificationFactory: HostingNotifications

    init {
        val component = appComponent(context)
        // The repository is whatever the component returns from getEventTracker(); it supplies the
        // accept call used in doWork.
        repository = component.getEventTracker()
        notificationFactory = HostingNotifications(component.getApplication(), component.getConfig())
    }

    // Sends the accept request, then reports the outcome to the host on the main thread.
    override suspend fun doWork(): ListenableWorker.Result {
        // The default is -1 when the key is missing; the receiver always sets it, and the value is
        // passed to the repository unchecked.
        val bookingId = inputData.getLong("booking_id", -1)
        return when (val result = repository.acceptBookingTicket(bookingId)) {
            is app.common.result.Result.Success -> withContext(Dispatchers.Main) {
                // The notifier is invoked as a function with the worker and the id; let discards
                // its result and returns success.
                HostingAcceptedNotifier(this@AcceptHostingRequestWorker, bookingId)()
            }.let { ListenableWorker.Result.success() }
            is app.common.result.Result.Failure -> withContext(Dispatchers.Main) {
                // The Failure value itself is handed to the notifier along with the booking id, so
                // the notification can reflect that outcome.
                HostingFailedNotifier(
                    this@AcceptHostingRequestWorker,
                    bookingId,
                    result,
                )()
            }.let { ListenableWorker.Result.failure() }
        }
    }
}
