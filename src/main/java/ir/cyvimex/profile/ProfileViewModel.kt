package ir.cyvimex.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.common.result.AppOptions
import app.common.result.ErrorDetails
import app.common.result.Money
import app.common.result.Result
import app.common.result.Result2
import app.network.UserInfoProvider
import app.profile.ui.ProfilePresenterProvider
import app.profile.ui.ProfileState
import app.repository2.AccountRepository
import app.repository2.ReviewRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Holds the profile screen state and loads user info, balance and the unread-notification flag.
 */
class ProfileViewModel(
    private val repository: AccountRepository,
    private val walletRepository: ReviewRepository,
    private val userInfoProvider: UserInfoProvider,
    buildConfigProvider: ErrorDetails,
    appOptionsProvider: AppOptions,
) : ViewModel() {

    /**
     * The role is read once at construction, so later role changes are not reflected in this
     * field.
     */
    private val state = MutableStateFlow(
        ProfileState(
            userInfoProvider.getRole(),
            Result2.Empty,
            false,
            false,
            false,
            buildConfigProvider.getMessage(),
            null
        )
    )
    /**
     * isLoggedIn is always overwritten from loggedInFlow. The flow is started eagerly and begins
     * with the raw state value.
     */
    val uiState = combine(
        state,
        userInfoProvider.loggedInFlow
    ) { state, isLoggedIn -> state.copy(isLoggedIn = isLoggedIn) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, state.value)

    init {
        viewModelScope.launch {
            // Every login-state emission triggers a refresh, so signing in reloads data.
            userInfoProvider.loggedInFlow.collect { refreshProfile() }
        }
    }

    /**
     * modelClass is ignored. Asking for any class other than ProfileViewModel fails with a
     * ClassCastException where the result is used.
     */
    class ViewModelFactory @Inject constructor(private val viewModelProvider: ProfilePresenterProvider) :
        ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return viewModelProvider.get() as T
        }
    }

    /**
     * Does nothing without an access token, keeping the last data. Each load updates only its own
     * field, so the three may finish in any order. Overlapping calls race per field, and the last
     * to finish wins.
     */
    fun refreshProfile() {
        if (userInfoProvider.hasAccessToken()) {
            viewModelScope.launch {
                val userInfo = repository.getUserInfo()
                state.update { it.copy(userInfo = userInfo) }
            }
            viewModelScope.launch {
                // The credit row shows the wallet's credit; a failed read leaves the last known one.
                val balance = walletRepository.getAmenities()
                if (balance is Result.Success) {
                    state.update { it.copy(creditBalance = Money(balance.value.credit.value.toLong() and 0xFFFFFFFFL)) }
                }
            }
            viewModelScope.launch {
                val hasUnreadNotifications = repository.hasUnreadNotifications()
                state.update { it.copy(hasNewNotification = hasUnreadNotifications) }
            }
        }
    }
}
