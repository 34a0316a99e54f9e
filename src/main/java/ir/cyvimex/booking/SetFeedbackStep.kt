package ir.cyvimex.booking

import androidx.compose.runtime.MutableState
import feedback.BookingStatus

class SetFeedbackStep(
    private val step: MutableState<BookingStatus>,
    private val trigger: BookingFlowFragment,
) : () -> Unit {

    /**
     * The feedback timestamp is saved before the sheet moves to the Feedback step.
     */
    override fun invoke() {
        val viewModel = trigger.viewModel
        viewModel.preferences.saveFeedbackTimestamp(System.currentTimeMillis())
        step.value = BookingStatus.Feedback
    }
}
