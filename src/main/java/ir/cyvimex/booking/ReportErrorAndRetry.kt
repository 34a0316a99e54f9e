/*
 * Click handler for the feedback sheet. When bottomSheetText holds non-blank text, it sends that
 * text to Sentry as user feedback attached to an INFO-level message event. It then marks the
 * feedback handled and collapses the sheet in a coroutine.
 */
package ir.cyvimex.booking

import app.ui2.SwipeableState
import io.sentry.Sentry
import io.sentry.SentryLevel
import io.sentry.UserFeedback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ReportErrorAndRetry(
    private val scope: CoroutineScope,
    private val sheetState: SwipeableState,
    private val trigger: BookingFlowFragment,
) : () -> Unit {

    override fun invoke() {
        val bookingFlowFragment = this.trigger
        val bookingFlowUiState = bookingFlowFragment.viewModel.uiState.value
        val bookingStatus = bookingFlowUiState.bottomSheetText.orEmpty()
        // orEmpty turns null into an empty string, so null, empty or whitespace-only text sends
        // nothing.
        if (bookingStatus.isNotBlank()) {
            // The message is captured first because the feedback must carry the event id that
            // captureMessage returns.
            val sentryId = Sentry.captureMessage("User feedback", SentryLevel.INFO)
            val userFeedback = UserFeedback(sentryId, null, null, null)
            userFeedback.comments = bookingStatus
            Sentry.captureUserFeedback(userFeedback)
        }
        // Marking the feedback handled and hiding the sheet happen whether or not feedback was sent.
        bookingFlowFragment.viewModel.markFeedbackHandled()
        scope.launch { awaitUiEvent(sheetState) }
    }
}
