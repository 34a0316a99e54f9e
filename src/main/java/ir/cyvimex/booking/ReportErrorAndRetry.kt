package ir.cyvimex.booking

import designsystem.BottomSheetState
import io.sentry.Sentry
import io.sentry.SentryLevel
import io.sentry.UserFeedback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ReportErrorAndRetry(
    private val scope: CoroutineScope,
    private val sheetState: BottomSheetState,
    private val trigger: BookingFlowFragment,
) : () -> Unit {

    override fun invoke() {
        val bookingFlowFragment = this.trigger
        val bookingFlowUiState = bookingFlowFragment.viewModel.bookingFlowUiState.value
        val bookingStatus = bookingFlowUiState.bookingStatus.orEmpty()
        // A null status becomes empty through orEmpty and, like a blank one, sends nothing to
        // Sentry.
        if (bookingStatus.isNotBlank()) {
            val sentryId = Sentry.captureMessage("User feedback", SentryLevel.INFO)
            // The comments are attached to the event id returned by captureMessage.
            val userFeedback = UserFeedback(sentryId, null, null, null)
            userFeedback.comments = bookingStatus
            Sentry.captureUserFeedback(userFeedback)
        }
        // Retry and hiding the sheet happen whether or not feedback was sent.
        bookingFlowFragment.viewModel.retry()
        scope.launch { awaitUiEvent(sheetState) }
    }
}
