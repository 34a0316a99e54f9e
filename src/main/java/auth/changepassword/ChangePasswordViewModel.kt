/*
 * Drives the change-password screen. onEvent turns each UI event into an updated
 * ChangePasswordState, and Submit validates both password fields before calling resetPassword. A
 * successful reset continues into loginWithPassword, which signs in and then calls getUserInfo to
 * store a Host or Guest role. One-off outcomes travel as ChangePasswordEffect values through a
 * channel that the screen reads via effects. Phone and verify code must already be in state before
 * Submit, because the reset reads them from there.
 */
package auth.changepassword

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.result.toMessage
import app.common.result.Result
import app.model.UserType
import app.network.UserInfoProvider
import app.validation.PasswordValidator
import auth.usecase.GetUserInfoUseCase
import auth.usecase.LoginUseCase
import ir.cyvimex.app.R
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import login.enterpassword.toPasswordError
import session.RepositoryOwner
import session.UserLogin
import timber.log.Timber

class ChangePasswordViewModel(
    private val passwordValidator: PasswordValidator,
    private val resetPasswordUseCase: ResetPasswordUseCase,
    private val loginWithPasswordUseCase: LoginUseCase,
    private val loginResultHandler: UserLogin,
    private val userInfoUseCase: GetUserInfoUseCase,
    appContextInfo: RepositoryOwner,
    private val roleStore: UserInfoProvider,
) : ViewModel() {

    /**
     * Single source of screen state; each update copies the current value, so fields not named in
     * a copy keep their values.
     */
    private val _state = MutableStateFlow(ChangePasswordState())
    /**
     * With no capacity given, this is a rendezvous channel: send suspends until the screen
     * collects, and receiveAsFlow hands each effect to only one collector.
     */
    private val _effect = Channel<ChangePasswordEffect>()

    val state: StateFlow<ChangePasswordState> get() = _state
    val effects = _effect.receiveAsFlow()

    /**
     * Each event runs in its own viewModelScope coroutine, so a Submit suspended in the reset does
     * not block later text-change events.
     */
    fun onEvent(event: ChangePasswordEvent) {
        viewModelScope.launch {
            when (event) {
                is ChangePasswordEvent.PasswordChanged -> _state.value =
                    _state.value.copy(
                        password = event.value,
                        passwordError = ir.cyvimex.auth_v2.validation.PasswordError.Blank(),
                        repeatedPasswordError = ir.cyvimex.auth_v2.validation.PasswordError.Blank(),
                    )

                is ChangePasswordEvent.RepeatedPasswordChanged -> _state.value =
                    _state.value.copy(
                        repeatedPassword = event.value,
                        repeatedPasswordError = ir.cyvimex.auth_v2.validation.PasswordError.Blank(),
                    )

                is ChangePasswordEvent.Submit -> {
                    // The validation result decides both the shown error and whether the reset may
                    // run; for example, a TooShort result sets its mapped error and stops the
                    // request.
                    val passwordStrength = passwordValidator.validate(state.value.password)
                    val passwordError = when (passwordStrength) {
                        PasswordValidator.ValidationError.Blank,
                        PasswordValidator.ValidationError.TooShort,
                        -> passwordStrength.toPasswordError()

                        // Blank doubles as the no-error value, matching the state's default.
                        PasswordValidator.ValidationError.None -> ir.cyvimex.auth_v2.validation.PasswordError.Blank()
                    }
                    _state.value = _state.value.copy(
                        passwordError = passwordError,
                    )
                    val passwordCheck = passwordStrength == PasswordValidator.ValidationError.None
                    // Mismatch is checked even when the password itself failed, so both errors can
                    // show at once; equal strings pass here whatever their strength.
                    val repeatedPasswordCheck = if (state.value.password != state.value.repeatedPassword) {
                        _state.value = _state.value.copy(
                            repeatedPasswordError = ir.cyvimex.auth_v2.validation.PasswordError.ErrorMessage(
                                R.string.passwords_do_not_match,
                            ),
                        )
                        false
                    } else {
                        true
                    }
                    // The reset reads phone and verifyCode from state, so they are empty strings
                    // unless SetPhoneAndVerifyCode arrived earlier.
                    if (passwordCheck && repeatedPasswordCheck) {
                        resetPassword(
                            phone = state.value.phone,
                            verifyCode = state.value.verifyCode,
                            password = state.value.password,
                        )
                    }
                }

                // A back press only emits ResetSuccess; no request is made and state is left
                // unchanged.
                ChangePasswordEvent.BackPressed -> {
                    viewModelScope.launch {
                        _effect.send(ChangePasswordEffect.ResetSuccess)
                    }
                }

                is ChangePasswordEvent.SetPhoneAndVerifyCode -> {
                    _state.value =
                        _state.value.copy(
                            phone = event.phoneNumber,
                            verifyCode = event.verifyCode,
                        )
                }
            }
        }
    }

    /**
     * Loading stays on across the whole chain (reset, then on success login and user-info lookup)
     * and is switched off only after all of it returns.
     */
    suspend fun resetPassword(phone: String, verifyCode: String, password: String) {
        _state.value = _state.value.copy(showLoading = true)
        val result = resetPasswordUseCase(
            verifyCode = verifyCode,
            newPassword = password,
            phoneNumber = phone,
        )
        // A reset Failure is sent to the screen as a Failure effect.
        when (result) {
            is Result.Success -> loginWithPassword(phone, password)
            is Result.Failure -> {
                Timber.e(
                    "Occurred an issue in ChangePasswordViewModel.resetPassword to detect main role. error: ${
                        result.error.toMessage()
                    }",
                )
                _effect.send(ChangePasswordEffect.Failure(result.error))
            }
        }
        // Reached after either branch finishes, including any effect sends that suspended until
        // the screen collected them.
        _state.value = state.value.copy(showLoading = false)
    }

    /**
     * Sets the stored role from isHost, with any non-host user becoming Guest, and only then sends
     * UserInfoLoaded, so a collector reacting to it finds the role already set.
     */
    suspend fun getUserInfo() {
        when (val result = userInfoUseCase()) {
            is Result.Success -> {
                val userInfo = result.value
                if (userInfo.isHost) {
                    roleStore.setRole(UserType.Host)
                } else {
                    roleStore.setRole(UserType.Guest)
                }
                _effect.send(ChangePasswordEffect.UserInfoLoaded)
            }

            is Result.Failure -> {
                Timber.e("Occurred an issue in ChangePasswordViewModel.getUserInfo to detect main role. error: ${result.error.toMessage()}")
                _effect.send(ChangePasswordEffect.Failure(result.error))
            }
        }
    }

    /**
     * A login Failure goes to the screen as a Failure effect; on success, sign-in with the
     * returned value must finish before user info is fetched.
     */
    suspend fun loginWithPassword(phone: String, password: String) {
        when (val result = loginWithPasswordUseCase(phone, password, null)) {
            is Result.Success -> {
                // Exceptions after a successful login are swallowed
                try {
                    loginResultHandler.signIn(result.value)
                } catch (_: Exception) {
                    // If signIn throws, getUserInfo is skipped and UserInfoLoaded is never
                    // sent.
                    return
                }
                // An exception from getUserInfo is also dropped, so the screen may get no effect
                // for this submit, while resetPassword still clears loading.
                try {
                    getUserInfo()
                } catch (_: Exception) {
                    return
                }
            }

            is Result.Failure -> _effect.send(ChangePasswordEffect.Failure(result.error))
        }
    }
}
