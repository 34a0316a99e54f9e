/*
 * Exposes a read-only flow of notification items, wrapped in RemoteSourceImpl over a PagedState,
 * and fills it from the account repository as soon as the view model is created. Each fetch first
 * publishes an empty LoadedState, then calls getProfile in a coroutine on viewModelScope. That
 * call either replaces the data or publishes an ErrorState with the message and error code. The
 * nested factory gives ViewModelProvider whatever the injected provider returns.
 */
package ir.cyvimex.notificationcenter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.mapper.IndexedDataFactory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import model.NotificationItem
import notifications.RemoteSourceImpl
import app.repository2.AccountRepository
import app.common.result.toMessage
import app.common.result.PagedState
import app.common.result.Result

class NotificationCenterViewModel(
    private val repository: AccountRepository
) : ViewModel() {

    /**
     * InitialState's lambda keys each NotificationItem by its id, and every later state reuses
     * that same resolver.
     */
    private val mutableState = MutableStateFlow(
        RemoteSourceImpl(PagedState.InitialState<NotificationItem> { it.id })
    )

    val state = mutableState.asStateFlow()

    init {
        fetchNotifications()
    }

    fun fetchNotifications() {
        // Switch to the loading state with no items, keeping the current paging values
        val value = mutableState.value
        val pagedState = mutableState.value.pagedState
        val idResolver = pagedState.idResolver
        // Items are cleared but hasMore and pageCount carry over into the loading state.
        mutableState.value = value.copy(
            pagedState = PagedState.LoadedState(
                emptyList<NotificationItem>().associateByTo(LinkedHashMap(), idResolver),
                idResolver,
                pagedState.hasMore,
                pagedState.pageCount
            )
        )
        viewModelScope.launch {
            // The coroutine belongs to viewModelScope, so it is cancelled when the view model is
            // cleared and neither branch runs after that.
            when (val result = repository.getProfile()) {
                is Result.Success -> {
                    // The state is read again after getProfile returns, so anything published
                    // while it was suspended is the base for this copy.
                    val current = mutableState.value
                    mutableState.value = current.copy(
                        pagedState = mutableState.value.pagedState.replaceData(result.value)
                    )
                }

                is Result.Failure -> {
                    val current = mutableState.value
                    val currentPaged = mutableState.value.pagedState
                    val message = result.error.toMessage()
                    val errorCode = result.errorCode
                    val resolver = currentPaged.idResolver
                    // On failure the items are emptied as well, while hasMore and pageCount pass
                    // through unchanged next to the message and error code.
                    mutableState.value = current.copy(
                        pagedState = PagedState.ErrorState(
                            emptyList<NotificationItem>().associateByTo(LinkedHashMap(), resolver),
                            resolver,
                            currentPaged.hasMore,
                            currentPaged.pageCount,
                            message,
                            errorCode
                        )
                    )
                }
            }
        }
    }

    class ViewModelFactory(
        private val provider: IndexedDataFactory
    ) : ViewModelProvider.Factory {
        /**
         * modelClass is ignored and provider.get() is cast to T, so a mismatch only fails where
         * the result is used as T.
         */
        @Suppress("unchecked_cast")
        override fun <T : ViewModel> create(modelClass: Class<T>) = provider.get() as T
    }
}
