/*
 * A suspending action that matches a swipeable sheet to the booking state's feedback flag. When
 * feedback should show, it sets the type to Satisfaction and expands the sheet. Otherwise it
 * collapses the sheet, but only if it is visible.
 */
package ir.cyvimex.booking

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.feedback.FeedbackType
import app.ui2.SwipeableState

class SatisfactionPromptAction(
    private val stateFlow: State<BookingStateModel>,
    private val action: SwipeableState,
    private val satisfactionState: MutableState<FeedbackType>
) {

    suspend operator fun invoke() {
        if (stateFlow.value.shouldShowFeedback) {
            satisfactionState.value = FeedbackType.Satisfaction
            action.expand()
        } else {
            if (action.isVisible()) {
                action.collapse()
            }
        }
    }

}
