/*
 * Holds the booking list state for the signed-in user and starts fetches for a chosen filter and
 * page. filterState carries the paged result and error, and state merges it with the login flow so
 * observers also see isLoggedIn. Each emission of the login flow triggers a reload with the All
 * filter, and a reload does nothing without an access token.
 */
package ir.cyvimex.bookinglist

import app.network.UserInfoProvider
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import javax.inject.Provider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.model.BookingFilter
import app.model.GuestBookingItemEntity
import model.NotLoggedInError
import app.hosting.remote.HostRoomRepository
import app.repository2.SessionStore
import app.common.result.ConsumableEvent
import app.common.result.PagedState
import app.booking.list.BookingListState
import booking4.FetchBookingsCoroutine

class BookingListViewModel(
    val bookingRepo: HostRoomRepository,
    private val userInfoProvider: UserInfoProvider,
    private val preferences: SessionStore
) : ViewModel() {

    /**
     * Current filter; the fragment compares against it on page change and sets it before
     * reloading.
     */
    var bookingFilter = BookingFilter.All

    val messages = MutableLiveData<ConsumableEvent<String>>()

    /**
     * Starts from an empty initial page; if the session store reports no login, a NotLoggedInError
     * is queued as a one-shot error.
     */
    val filterState = MutableStateFlow(
        BookingListState(PagedState.InitialState(GuestBookingItemEntity::id), emptyList(), null, null, true).copy(
            error = if (!preferences.isLoggedIn()) ConsumableEvent(NotLoggedInError()) else null,
        )
    )

    /**
     * Started eagerly with filterState's current value, so state has a value before the login flow
     * first emits.
     */
    val state = filterState.combine(userInfoProvider.loggedInFlow) { uiState, isLoggedIn ->
        uiState.copy(isLoggedIn = isLoggedIn)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, filterState.value)

    val openBookingEvent = MutableLiveData<ConsumableEvent<Long>>()
    val newBookingEvent = MutableLiveData<ConsumableEvent<Long>>()
    val payBookingEvent = MutableLiveData<ConsumableEvent<Long>>()
    val rateEvent = MutableLiveData<ConsumableEvent<Long>>()

    init {
        viewModelScope.launch {
            userInfoProvider.loggedInFlow.collect {
                // Always reloads the All filter, whatever bookingFilter currently holds.
                reloadBookings(bookingFilter = BookingFilter.All)
            }
        }
    }

    fun reloadBookings(page: Int = 0, bookingFilter: BookingFilter) {
        // Without an access token the state is left untouched and no fetch starts.
        if (userInfoProvider.hasAccessToken()) {
            val value = filterState.value
            filterState.value = value.copy(result = value.result.toLoaded())
            viewModelScope.launch { FetchBookingsCoroutine(this@BookingListViewModel, page, bookingFilter) }
        }
    }

    class ViewModelFactory(
        private val provider: Provider<BookingListViewModel>,
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is ignored and the provider's instance is cast, so this factory only fits
            // BookingListViewModel.
            @Suppress("unchecked_cast")
            return provider.get() as T
        }
    }
}
