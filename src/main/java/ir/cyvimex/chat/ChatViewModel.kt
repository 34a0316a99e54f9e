/*
 * Keeps one conversation's screen state in a state flow that starts empty, and on creation passes
 * its message list through toLoaded before launching InitialMessagesLoader in viewModelScope.
 */
package ir.cyvimex.chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import chatdata.ChatRepository
import app.chat.conversation.ProviderFactory
import app.chat.conversation.ConversationStateModel
import app.chat.conversation.InitialMessagesLoader
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ChatViewModel(val conversationId: Long, val repository: ChatRepository) : ViewModel() {
	val mutableState = MutableStateFlow(ConversationStateModel.EMPTY)
	val state = mutableState

	init {
		val previousValue = mutableState.value
		// Copies the previous state so that only the messages field changes, and the state flow
		// then emits the new value to its collectors.
		mutableState.value = previousValue.copy(messages = previousValue.messages.toLoaded())
		viewModelScope.launch { InitialMessagesLoader(this@ChatViewModel).fetchInitialMessagesAndInfo(this) }
	}

	class Factory(private val provider: ProviderFactory) : ViewModelProvider.Factory {
		override fun <T : ViewModel> create(modelClass: Class<T>): T = provider.get() as T
	}
}
