/*
 * Decides where the splash screen leads. Construction marks the state as loading and launches a
 * coroutine. The coroutine chooses Auth, Guest or Host from the stored access token and role and
 * publishes the choice as a destination event in uiStateFlow. Construction also checks the age of
 * two stored session entries. The nested factory returns whatever its provider supplies.
 */
package ir.cyvimex.splash

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.data.source.PageLocalSource
import app.network.UserInfoProvider
import app.model.UserType as UserRole
import app.repository2.SessionStore
import app.common.result.ConsumableEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import startup.SplashViewModelProvider

class SplashViewModel(
    private val userInfoProvider: UserInfoProvider,
    private val preferencesRepository: SessionStore,
    private val remoteSource: PageLocalSource
) : ViewModel() {

    /**
     * The initial state is not loading and has every event field null.
     */
    val uiStateFlow = MutableStateFlow(SplashUiState(false, null, null, null))

    init {
        // Runs before the age checks below; the age checks themselves run synchronously in init.
        refreshState()
        // Three hours in milliseconds
        preferencesRepository.getSettings()?.let { settingsEntry ->
            if (settingsEntry.creationDate + 3 * 60 * 60 * 1000L <= System.currentTimeMillis()) {
                preferencesRepository.stop()
            }
        }
        // Seven days in milliseconds
        preferencesRepository.getLocale()?.let { settingsEntry ->
            if (settingsEntry.creationDate + 7 * 24 * 60 * 60 * 1000L <= System.currentTimeMillis()) {
                preferencesRepository.start()
            }
        }
    }

    fun refreshState() {
        // copy keeps the other fields, so an unconsumed event survives the loading update.
        uiStateFlow.tryEmit(uiStateFlow.value.copy(isLoading = true))
        viewModelScope.launch { fetchData() }
    }

    private suspend fun fetchData() {
        // A single emission clears loading and sets the destination; updateDialog and updateError
        // are left as they were.
        uiStateFlow.tryEmit(
            uiStateFlow.value.copy(
                isLoading = false,
                destination = ConsumableEvent(resolveDestination())
            )
        )
    }

    /**
     * Without an access token the result is Auth, whatever the role. The inner when has no else,
     * so it compiles only while Guest and Host cover every role.
     */
    fun resolveDestination(): SplashUiState.SplashDestination = when {
        !userInfoProvider.hasAccessToken() -> SplashUiState.SplashDestination.Auth
        else -> when (userInfoProvider.getRole()) {
            UserRole.Guest -> SplashUiState.SplashDestination.Guest
            UserRole.Host -> SplashUiState.SplashDestination.Host
        }
    }

    /**
     * create ignores modelClass and casts provider.get() to it, so a request for another class
     * fails with a ClassCastException.
     */
    class ViewModelFactory(
        private val provider: SplashViewModelProvider
    ) :
        ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = provider.get() as T
    }


}
