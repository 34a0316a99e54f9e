/*
 * Holds the home screen's state in one MutableStateFlow and changes it by copying the current
 * HomeScreenState with one field replaced. On creation it starts following app settings for the
 * support number, loads the home items and starts favorites handling. fetchHomeItems can be called
 * again to reload, and hideLoading sends an event that the screen turns into collapsing a sheet.
 */
package ir.cyvimex.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.booking.ui2.fetchActiveBookings
import app.booking.ui2.handleFavorites
import app.common.result.ConsumableEvent
import app.common.result.Result
import app.common.result.Result2
import app.booking.ui2.HomeScreenState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.network.UserInfoProvider
import app.repository2.ListingRepository2

class HomeViewModel(
    internal val roomRepository: ListingRepository2,
    private val userInfoProvider: UserInfoProvider,
) : ViewModel() {
    /**
     * Returns whatever the injected provider builds and never looks at modelClass, so the
     * requested type is checked only when the cast result is used.
     */
    class HomeViewModelFactory(private val provider: app.booking.ui2.HomeViewModelFactory) :
        ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return provider.get() as T
        }
    }

    /**
     * The state the screen collects; every writer replaces the whole value with a modified copy.
     */
    val state = MutableStateFlow(HomeScreenState())

    init {
        viewModelScope.launch {
            // Each app-settings emission replaces only supportContactNumber; collectLatest drops an
            // unfinished update when a newer value arrives.
            userInfoProvider.getAppSettings().collectLatest { settings ->
                state.value = state.value.copy(
                    supportContactNumber = settings.callCenterPhoneNumber
                )
            }
        }
        fetchHomeItems()
        viewModelScope.launch {
            // Runs in its own coroutine so it does not wait behind the settings collection above.
            handleFavorites()
        }
    }


    fun fetchHomeItems() {
        // Set to Loading before the request starts, so a reload shows loading at once; the
        // launched request later overwrites it with Ok or Error.
        state.value = state.value.copy(
            homeItems = Result2.Loading()
        )
        viewModelScope.launch {
            when (val summary = roomRepository.fetchPage()) {
                is Result.Success -> state.value = state.value.copy(
                    homeItems = Result2.Ok(summary.value)
                )

                is Result.Failure -> state.value = state.value.copy(
                    homeItems = Result2.Error(summary.error)
                )
            }
        }
    }

    /** The signed-in guest's active bookings (the fragment calls it on resume). */
    suspend fun fetch() {
        fetchActiveBookings()
    }

    fun hideLoading() {
        state.value = state.value.copy(
            showBottomSheet = ConsumableEvent(false)
        )
    }
}
