/*
 * Callable action that sets the shared feedback state to ChooseStore each time it is invoked.
 */
package ir.cyvimex.booking

import androidx.compose.runtime.MutableState
import app.feedback.FeedbackType

class SetChooseStoreAction(private val state: MutableState<FeedbackType>) : () -> Unit {
    override fun invoke() {
        state.value = FeedbackType.ChooseStore
    }
}
