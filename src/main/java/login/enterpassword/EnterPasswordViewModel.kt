/*
 * Turns screen events into state updates and one-off effects. Each event runs in its own coroutine
 * on viewModelScope. Submit validates the password locally, and only a valid password reaches
 * loginWithPassword. That method calls the repository, saves the session, then fetches user info
 * to set the role and emit LoadingDone. Failures from either the login or the user-info call
 * become Failure effects on eventFlow.
 */
package login.enterpassword

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.result.Result
import app.common.result.toMessage
import app.model.UserType
import app.network.UserInfoProvider
import app.userinfo.UserInfo
import app.validation.PasswordValidator
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import ir.cyvimex.auth_v2.validation.PasswordError
import session.RepositoryOwner
import session.UserLogin
import timber.log.Timber

class EnterPasswordViewModel(
    private val validator: PasswordValidator,
    private val loginUseCase: RepositoryOwner,
    private val sessionSaver: UserLogin,
    private val userInfoUseCase: RepositoryOwner,
    private val roleRepository: UserInfoProvider

) : ViewModel() {

    /**
     * Public and mutable; the screen reads password, passwordError and showLoading from it.
     */
    val state = MutableStateFlow(EnterPasswordState())

    /**
     * This is a rendezvous channel, so each send suspends its coroutine until a collector of
     * eventFlow takes the value.
     */
    private val events: Channel<EnterPasswordEffect?> =
        Channel()

    /**
     * receiveAsFlow hands each effect to only one collector, and effects are not replayed to later
     * collectors.
     */
    val eventFlow: Flow<EnterPasswordEffect?> = events.receiveAsFlow()

    /**
     * Each call launches a new coroutine, so a slow login does not block later events such as
     * PasswordChanged.
     */
    fun onEvent(event: EnterPasswordEvent) { viewModelScope.launch {
        when (event) {
            EnterPasswordEvent.BackPressed -> {
                events.send(EnterPasswordEffect.NavigateHome)
            }

            EnterPasswordEvent.RetryClicked -> {
                // Retry pushes a null effect, which is why the channel and flow are typed as
                // nullable.
                events.send(null)
            }
            is EnterPasswordEvent.PasswordChanged -> {
                clearPasswordError()
                state.value = state.value.copy(password = event.password)
            }

            is EnterPasswordEvent.Submit -> {
                // Blank and TooShort only store the mapped error and skip the login call.
                when (val err = validator.validate(event.password)) {
                    PasswordValidator.ValidationError.Blank,
                    PasswordValidator.ValidationError.TooShort -> {
                        state.value = state.value.copy(passwordError = err.toPasswordError())
                    }

                    PasswordValidator.ValidationError.None -> {
                        clearPasswordError()
                        loginWithPassword(event.username, event.password)
                    }
                }
            }
        }
    }}


    private fun clearPasswordError() {
        // A cleared error is stored as PasswordError.Blank(), the same value as the initial state.
        state.value = state.value.copy(passwordError = PasswordError.Blank())
    }

    private suspend fun loginWithPassword(username: String, password: String) {
        // Loading is turned on before the network call and turned off at the end of both result
        // branches.
        state.value = state.value.copy(showLoading = true)

        when (val login = loginUseCase.repository.loginWithPassword(username, password, null)) {
            is Result.Success -> {
                try {
                    // The session is saved from the login result before user info is fetched.
                    // Exceptions from either step are caught below, so execution still reaches the
                    // loading reset.
                    sessionSaver.signIn(login.value)
                    try {
                        getUserInfo()
                    } catch (e: Exception) {
                        // Errors are ignored
                    }
                } catch (e: Exception) {
                    // Errors are ignored
                }

            }
            is Result.Failure -> {
                events.send(EnterPasswordEffect.Failure(login.error))
            }
        }
        // Runs after both Success and Failure, so the loading flag ends up false after any login
        // attempt that returns a result.
        state.value = state.value.copy(showLoading = false)
    }

    suspend fun getUserInfo() {
        when (val inner = userInfoUseCase.repository.getUserInfo()) {
            is Result.Success<*> -> {
                // This is an unchecked cast: a value that is not a UserInfo throws
                // ClassCastException, which the catch in loginWithPassword swallows.
                val info = inner.value as UserInfo
                // The role is binary here: a user who is not a host is stored as Guest.
                if (info.isHost)
                    roleRepository.setRole(UserType.Host)
                else
                    roleRepository.setRole(UserType.Guest)
                events.send(EnterPasswordEffect.LoadingDone)
            }

            is Result.Failure<*> -> {
                // On failure a log line is written and a Failure effect is sent.
                Timber.e("Occurred an issue in EnterPasswordViewModel.getUserInfo to detect main role. error: ${
                    inner.error.toMessage()
                }")
                events.send(EnterPasswordEffect.Failure(inner.error))
            }
        }

    }
}
