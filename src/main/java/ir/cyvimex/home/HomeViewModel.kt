package ir.cyvimex.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.common.result.ConsumableEvent
import common.Result
import app.common.result.Result2
import app.booking.ui2.HomeScreenState
import homescreen.HomeViewModelProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.network.UserInfoProvider
import app.repository2.ListingRepository2

/**
 * Holds all home screen state in one StateFlow. Each update copies the current value, so fields
 * set elsewhere are kept.
 */
internal class HomeViewModel(
    private val roomRepository: ListingRepository2,
    private val userInfoProvider: UserInfoProvider,
) : ViewModel() {
    internal class HomeViewModelFactory(private val provider: HomeViewModelProvider) :
        ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return provider.get() as T
        }
    }

    val state = MutableStateFlow(HomeScreenState())

    init {
        viewModelScope.launch {
            // Each login-state emission replaces only supportContactNumber; collectLatest drops an
            // unfinished update when a newer state arrives.
            userInfoProvider.getLoggedInFlow().collectLatest { userLoginState ->
                state.value = state.value.copy(
                    supportContactNumber = userLoginState.supportContactNumber
                )
            }
        }
        fetchHomeItems()
        viewModelScope.launch {
            handleFavorites()
        }
    }


    /**
     * Sets Loading before the request so the UI shows progress. The result then replaces it with
     * Ok or Error, and calling again restarts from Loading.
     */
    fun fetchHomeItems() {
        state.value = state.value.copy(
            homeItems = Result2.Loading()
        )
        viewModelScope.launch {
            val summary = roomRepository.fetchPage()
            when (summary) {
                is Result.Success -> state.value = state.value.copy(
                    homeItems = Result2.Ok(summary.value)
                )

                is Result.Failure -> state.value = state.value.copy(
                    homeItems = Result2.Error(summary.error)
                )
            }
        }
    }

    /**
     * A fresh ConsumableEvent(false) lets the collector collapse the sheet exactly once.
     */
    fun hideLoading() {
        state.value = state.value.copy(
            showBottomSheet = ConsumableEvent(false)
        )
    }
}
