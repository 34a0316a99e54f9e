package ir.cyvimex.booking

import androidx.compose.runtime.MutableState
import feedback.FeedbackType
import app.ui2.SwipeableState

class SatisfactionPromptAction(
    private val stateFlow: MutableState<BookingStateModel>,
    private val action: SwipeableState,
    private val satisfactionState: MutableState<FeedbackType>
) {

    /**
     * The feedback type is set before the sheet opens, so it shows the satisfaction content. When
     * there is no prompt, only a visible sheet is collapsed.
     */
    suspend operator fun invoke() {
        if (stateFlow.value.showSatisfactionPrompt) {
            satisfactionState.value = FeedbackType.Satisfaction
            action()
        } else {
            if (action.isVisible()) {
                action.collapse()
            }
        }
    }

}
