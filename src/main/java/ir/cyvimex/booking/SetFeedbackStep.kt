/*
 * Click handler that records the current time through the session's setLastSeen, then moves the
 * shared feedback step state to FeedbackType.Feedback.
 */
package ir.cyvimex.booking

import androidx.compose.runtime.MutableState
import app.feedback.FeedbackType

class SetFeedbackStep(
    private val step: MutableState<FeedbackType>,
    private val trigger: BookingFlowFragment,
) : () -> Unit {

    override fun invoke() {
        trigger.viewModel.session.setLastSeen(System.currentTimeMillis())
        step.value = FeedbackType.Feedback
    }
}
