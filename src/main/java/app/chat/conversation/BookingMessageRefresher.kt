/*
 * Reloads the messages of a conversation when a refresh arrives for the booking this fragment is
 * showing, then cancels that booking's notification. The fetch runs in the view model's scope and
 * writes into its state. On success it replaces the paged message data; on failure it sets a
 * one-shot error message.
 */
package app.chat.conversation

import androidx.lifecycle.viewModelScope
import app.common.result.ConsumableEvent
import app.common.result.toMessage
import app.common.result.Result
import ir.cyvimex.chat.ConversationFragment
import kotlinx.coroutines.launch

class BookingMessageRefresher(
    private val fragment: ConversationFragment,
) {

    fun refresh(bookingId: Long) {
        // Refreshes for other bookings are ignored, and their notifications are left alone.
        if (fragment.argsDelegate.value.bookingId == bookingId) {
            val viewModel = fragment.viewModel

            // Re-fetches the messages of this conversation in the view model's scope
            viewModel.viewModelScope.launch {
                val result = viewModel.repository.getMessages(viewModel.conversationId)

                if (result is Result.Success) {
                    viewModel.mutableState.value = viewModel.mutableState.value.copy(
                        messages = viewModel.mutableState.value.messages.replaceData(result.value),
                    )
                } else if (result is Result.Failure) {
                    viewModel.mutableState.value = viewModel.mutableState.value.copy(
                        error = ConsumableEvent(result.error.toMessage()),
                    )
                }
            }

            // Runs right after the fetch is launched, not after it finishes.
            fragment.cancelNotification(bookingId)
        }
    }
}
