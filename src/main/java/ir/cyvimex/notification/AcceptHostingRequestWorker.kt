package ir.cyvimex.notification

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import component.ChatNotificationHelper
import app.notification.HostingNotifications
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.repository2.ListingRepository
import result.Result

class AcceptHostingRequestWorker(
    context: Context,
    params: WorkerParameters,
) : CoroutineWorker(context, params) {

    private val repository: ListingRepository
    private val notifier: HostingNotifications

    /**
     * WorkManager builds this worker from only context and params, so dependencies come from the
     * app component.
     */
    init {
        val component = ChatNotificationHelper.appComponent(context)
        repository = component.listingRepository()
        notifier = HostingNotifications(component.application(), component.analyticsTracker())
    }

    // Sends the accept request, then reports the outcome to the host on the main thread.
    override suspend fun doWork(): ListenableWorker.Result {
        // With no "booking_id" in the input, the request goes out for -1.
        val bookingId = inputData.getLong("booking_id", -1)
        return when (val result = repository.getRating(bookingId)) {
            is Result.Success -> withContext(Dispatchers.Main) {
                notifier.showAcceptedNotification(bookingId)
            }.let { ListenableWorker.Result.success() }
            is Result.Failure -> withContext(Dispatchers.Main) {
                notifier.showFailedNotification(
                    bookingId,
                    result,
                )
            }.let { ListenableWorker.Result.failure() }
        }
    }
}
