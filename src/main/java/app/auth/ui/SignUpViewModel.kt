/*
 * Drives the sign-up form: onEvent keeps a SignUpState in a StateFlow and, on Submit, checks all
 * four fields. When every check passes, one coroutine runs these steps in order: sign up, log in
 * with the same mobile and password, sign in the session, then fetch user info to set the Host or
 * Guest role. Outcomes reach the screen as SignUpStatus values sent through effects and read
 * through effectFlow.
 */
package app.auth.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ir.cyvimex.app.R
import ir.cyvimex.auth_v2.validation.PasswordError
import app.common.result.AppError
import app.common.result.toMessage
import app.common.result.Result
import app.model.UserType
import app.network.UserInfoProvider
import app.signup.SignUp
import app.userinfo.UserInfo
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import login.enterpassword.toButtonStyle
import login.enterpassword.toPasswordError
import session.RepositoryOwner
import session.UserLogin
import timber.log.Timber
import app.validation.NameValidator
import app.validation.PasswordValidator

class SignUpViewModel(
    private val nameValidator: NameValidator,
    private val passwordValidator: PasswordValidator,
    private val signUpGateway: RepositoryOwner,
    private val loginGateway: RepositoryOwner,
    private val sessionManager: UserLogin,
    private val userInfoGateway: RepositoryOwner,
    private val roleStore: UserInfoProvider
) : ViewModel() {

    private val _state = MutableStateFlow(SignUpState())
    val state = _state.asStateFlow()
    /**
     * Channel() with no arguments has no buffer, so each send suspends until the screen collects,
     * and receiveAsFlow gives each status to only one collector.
     */
    private val effects = Channel<SignUpStatus>()

    val effectFlow: Flow<SignUpStatus> = effects.receiveAsFlow()

    /**
     * Reads name, last name and password from the current state and takes only the mobile as an
     * argument. Submit calls it only after all four checks pass.
     */
    private suspend fun signUpUser(mobile: String) {
        _state.value = _state.value.copy(showLoading = true)
        val name = _state.value.name
        val lastName = _state.value.lastName
        val password = _state.value.password

        val response: Result<SignUp> =
            signUpGateway.repository.signUpUser(name, lastName, password, mobile)

        // A sign-up failure is logged and sent to the screen as a Failure status.
        when (response) {
            is Result.Success -> loginWithPassword(mobile, password)
            is Result.Failure -> {
                val errorStr = response.error.toMessage()
                Timber.e("Occurred an issue in SignUpViewModel.signUpUser to detect main role. error: $errorStr")
                effects.send(SignUpStatus.Failure(response.error))
            }
        }
        // Every step before this is awaited in turn, so loading stays on through login, the
        // user-info fetch and any status send, including the wait for the screen to take that
        // status.
        _state.value = _state.value.copy(showLoading = false)

    }


    /**
     * Maps isHost true to Host and false to Guest, and stores the role before Authenticated is
     * sent, so the role is already set when the screen reacts.
     */
    private suspend fun getUserInfo() {
        val response: Result<UserInfo> = userInfoGateway.repository.getUserInfo()

        when (response) {
            is Result.Success -> {
                val userInfo = response.value
                if(userInfo.isHost){
                    roleStore.setRole(UserType.Host)
                } else{
                    roleStore.setRole(UserType.Guest)
                }
                effects.send(SignUpStatus.Authenticated)
            }
            is Result.Failure -> {
                val errorStr = response.error.toMessage()
                Timber.e("Occurred an issue in SignUpViewModel.getUserInfo to detect main role. error: $errorStr")
                effects.send(SignUpStatus.Failure(response.error))
            }
        }
    }



    /**
     * The session is signed in first and user info is fetched only after that. A login failure is
     * sent to the screen as a Failure status.
     */
    private suspend fun loginWithPassword(phoneNumber: String, password: String) {
        when (val result = loginGateway.repository.loginWithPassword(phoneNumber, password, null)) {
            is Result.Success -> {
                try {
                    sessionManager.signIn(result.value)
                } catch (e: Exception) {
                    // If session sign-in throws, the method returns without fetching user info or
                    // sending any status.
                    return
                }
                try {
                    // Exceptions from this call are swallowed. Only a returned Result.Failure
                    // reaches the screen.
                    getUserInfo()
                }catch (e: Exception){
                    //ignore
                }

            }

            is Result.Failure -> {
                effects.send(SignUpStatus.Failure(result.error))
            }
        }
    }

    /**
     * Each event runs in its own viewModelScope coroutine, so a Submit that is suspended during
     * sign-up does not hold back later edits.
     */
    fun onEvent(event: RegistrationEvent) {
        viewModelScope.launch {
            // An edit stores the new text and resets that field's error to Blank, which serves as
            // the no-error value here. A password edit also clears the repeat error, because the
            // match depends on both fields.
            when (event) {
                is RegistrationEvent.NameChanged ->
                    _state.value = _state.value.copy(
                        name = event.value,
                        nameError = PasswordError.Blank()
                    )

                is RegistrationEvent.LastNameChanged ->
                    _state.value = _state.value.copy(
                        lastName = event.value,
                        lastNameError = PasswordError.Blank()
                    )

                is RegistrationEvent.PasswordChanged ->
                    _state.value = _state.value.copy(
                        password = event.value,
                        passwordError = PasswordError.Blank(),
                        repeatedPasswordError = PasswordError.Blank()
                    )

                is RegistrationEvent.RepeatedPasswordChanged ->
                    _state.value = _state.value.copy(
                        repeatedPassword = event.value,
                        repeatedPasswordError = PasswordError.Blank()
                    )

                is RegistrationEvent.Submit -> {
                    // Every check runs even after an earlier one fails, so all field errors show
                    // at once. The four flags decide the sign-up call at the end.
                    var nameGood = false
                    val previewName = _state.value.name
                    // A name passes when it has any non-blank character: "ab" gives SUCCESS, while
                    // "  " gives NO_DIGIT, whose error comes from toButtonStyle.
                    val nameStatus =
                        if (previewName != null && previewName.isNotBlank()) NameValidator.Status.SUCCESS
                        else NameValidator.Status.NO_DIGIT
                    when (nameStatus) {
                        NameValidator.Status.SUCCESS -> {
                            _state.value = _state.value.copy(
                                nameError = PasswordError.Blank()
                            )
                            nameGood = true

                        }

                        NameValidator.Status.NO_DIGIT -> _state.value = _state.value.copy(
                            nameError = nameStatus.toButtonStyle()
                        )
                    }
                    var lastNameGood = false
                    val previewLastName = _state.value.lastName
                    // The same non-blank rule is applied separately here, so the last name keeps
                    // its own error.
                    val lastNameStatus =
                        if (previewLastName != null && previewLastName.isNotBlank()) NameValidator.Status.SUCCESS
                        else NameValidator.Status.NO_DIGIT

                    when (lastNameStatus) {
                        NameValidator.Status.SUCCESS -> {
                            _state.value = _state.value.copy(
                                lastNameError = PasswordError.Blank()
                            )
                            lastNameGood = true
                        }

                        NameValidator.Status.NO_DIGIT -> _state.value = _state.value.copy(
                            lastNameError = lastNameStatus.toButtonStyle()
                        )
                    }

                    var passwordGood = false
                    val password = _state.value.password
                    // Any result other than None is mapped to a field error by toPasswordError.
                    val passwordStatus = passwordValidator.validate(password)
                    when (passwordStatus) {
                        PasswordValidator.ValidationError.None -> {
                            _state.value = _state.value.copy(
                                passwordError = PasswordError.Blank()
                            )
                            passwordGood = true
                        }

                        else -> _state.value = _state.value.copy(
                            passwordError = passwordStatus.toPasswordError()
                        )
                    }

                    var repeatPasswordGood = false
                    val repeatedPassword = _state.value.repeatedPassword
                    // Compares the raw password even if it failed validation: "abc1" against
                    // "abc2" sets the not-match error. Equal strings set nothing here and rely on
                    // the edit events to have cleared an older error.
                    val passwordsMatch = password == repeatedPassword
                    when (passwordsMatch) {
                        false -> _state.value = _state.value.copy(
                            repeatedPasswordError = PasswordError.ErrorMessage(R.string.error_password_not_match)
                        )

                        true -> repeatPasswordGood = true
                    }

                    // For example, valid names and password with a mismatched repeat leave
                    // repeatPasswordGood false, so no request is made.
                    if (nameGood && lastNameGood && passwordGood && repeatPasswordGood) {
                        signUpUser(event.phoneNumber)
                    }
                }

                RegistrationEvent.Dismissed -> {
                    // Sends Idle from a separate coroutine, so the send waits until the screen
                    // collects it.
                    viewModelScope.launch {
                        effects.send(SignUpStatus.Idle)
                    }
                }
            }
        }
    }
}
