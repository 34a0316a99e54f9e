/*
 * Sends one text through the view model's repository API for its conversation and writes the
 * outcome into its mutable state, either adding the returned message or setting a one-shot error
 * event.
 */
package app.chat.conversation

import app.common.result.ConsumableEvent
import app.common.result.Result
import app.common.result.toMessage
import ir.cyvimex.chat.ChatViewModel

class SendMessageContinuation(
    private val viewModel: ChatViewModel,
    private val text: String,
) {
    suspend operator fun invoke() {
        when (val result = viewModel.repository.api.sendChatMessage(viewModel.conversationId, text)) {
            is Result.Success -> viewModel.mutableState.value = viewModel.mutableState.value.let {
                // Inserting at index 0 puts the returned message ahead of every item already
                // loaded.
                it.copy(messages = it.messages.replaceData(it.messages.getItems().toMutableList().apply { add(0, result.value) }))
            }
            is Result.Failure -> viewModel.mutableState.value = viewModel.mutableState.value.let {
                it.copy(error = ConsumableEvent(result.error.toMessage()))
            }
        }
    }
}
