/*
 * Loads a conversation's messages and its info at the same time in the given scope, then writes
 * one combined result into the view model state. The info fields and message data are stored only
 * when both requests succeed. If either fails, the booking and participant fields are cleared and
 * the message state carries the error code and text. The info failure is checked first, so its
 * error is used when both fail.
 */
package app.chat.conversation

import app.common.result.toMessage
import app.common.result.Result
import ir.cyvimex.chat.ChatViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class InitialMessagesLoader(
    private val viewModel: ChatViewModel,
) {

    suspend fun fetchInitialMessagesAndInfo(
        coroutineScope: CoroutineScope,
    ) {
        // Both requests start before either is awaited, so they run concurrently.
        val awaitMessages = coroutineScope.async { viewModel.repository.getMessages(viewModel.conversationId) }
        val awaitInfo = coroutineScope.async { viewModel.repository.api.getConversationInfo(viewModel.conversationId) }

        // Awaiting info first only sets the order of waiting; the total time is that of the slower
        // request.
        val info = awaitInfo.await()
        val messages = awaitMessages.await()

        if (info is Result.Success && messages is Result.Success) {
            viewModel.mutableState.value = viewModel.mutableState.value.copy(
                isAllowMessaging = info.value.isAllowMessaging,
                partner = info.value.partner,
                me = info.value.me,
                meAsHost = info.value.meAsHost,
                fromDate = info.value.fromDate,
                toDate = info.value.toDate,
                roomName = info.value.roomName,
                cityName = info.value.cityName,
                notificationMessage = info.value.notificationMessage,
                messages = viewModel.mutableState.value.messages.replaceData(messages.value),
            )
        } else if (info is Result.Failure) {
            // notificationMessage and isAllowMessaging keep their previous values here.
            viewModel.mutableState.value = viewModel.mutableState.value.copy(
                partner = null,
                me = null,
                meAsHost = null,
                fromDate = null,
                toDate = null,
                roomName = null,
                cityName = null,
                messages = viewModel.mutableState.value.messages.withError(
                    code = info.errorCode,
                    message = info.error.toMessage()
                ),
            )
        } else if (messages is Result.Failure) {
            // Reached only when the info succeeded but the messages failed, so the successful info
            // is dropped.
            viewModel.mutableState.value = viewModel.mutableState.value.copy(
                partner = null,
                me = null,
                meAsHost = null,
                fromDate = null,
                toDate = null,
                roomName = null,
                cityName = null,
                messages = viewModel.mutableState.value.messages.withError(
                    code = messages.errorCode,
                    message = messages.error.toMessage()
                ),
            )
        }
    }
}
