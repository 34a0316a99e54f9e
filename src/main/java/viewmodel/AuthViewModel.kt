package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.result.AppError
import app.common.result.Result
import app.common.result.toMessage
import app.network.UserManager
import app.validation.PasswordValidator
import ir.cyvimex.auth_v2.validation.PasswordError
import login.enterpassword.toPasswordError
import auth.v2.domain.AuthRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/** Which of the two graphs the view-based sign-in flow shows (graph 2: app bar, body and action). */
data class AuthConfig(val useGraph2: Boolean) {
    companion object {
        /** The host's argument that picks graph 2. */
        const val USE_GRAPH2 = "useGraph2"
    }
}

/** The phone step's state: the typed number, a request under way, the last error. */
data class AuthState(val phone: String = "", val loading: Boolean = false, val error: String? = null)

/** What the flow's host does: show a step of its graph, show a message, or leave the flow. */
sealed class AuthEvent {
    data class Navigate(val destinationId: Int) : AuthEvent()
    data class Message(val text: String) : AuthEvent()
    data class FieldError(val error: PasswordError) : AuthEvent()
    object Done : AuthEvent()
}

/** A step's request: under way, or ended with an error (null when it went through). */
data class RequestState(val loading: Boolean, val error: String? = null)

/**
 * Written (it stands nowhere): the view-based sign-in flow's one view model, shared by its host
 * ([ir.cyvimex.authentication.AuthenticationFragment]) and each step. It asks the sign-in API
 * through [AuthRepository]: the phone is checked (sign in or sign up), a password or a new account
 * with its one-time code signs in, and a forgotten password is reset with a code.
 */
class AuthViewModel(
    private val repository: AuthRepository,
    private val userManager: UserManager,
    val config: AuthConfig,
) : ViewModel() {
    private val eventChannel = MutableSharedFlow<AuthEvent>(extraBufferCapacity = 8)
    val events: Flow<AuthEvent> = eventChannel.asSharedFlow()

    private val mutableState = MutableLiveData(AuthState())
    val state: LiveData<AuthState> = mutableState
    val loginResult = MutableLiveData<RequestState>()
    val incorrectPassword = MutableLiveData<String>()
    val resetLoginSuccess = MutableLiveData<Boolean>()
    val showResend = MutableLiveData(false)
    val sendOtpLiveData = MutableLiveData<RequestState>()

    private val passwordValidator = PasswordValidator()
    private var firstName = ""
    private var lastName = ""
    private var password = ""
    private var otp = ""
    private var resetCode = ""
    private val phone: String get() = mutableState.value?.phone.orEmpty()

    fun updatePhone(value: String) {
        mutableState.value = mutableState.value?.copy(phone = value, error = null)
    }

    fun updateFirstName(value: String) { firstName = value }
    fun updateLastName(value: String) { lastName = value }
    fun updatePassword(value: String) { password = value }
    fun updateOtp(value: String) { otp = value }

    /** The phone step: the API says whether the number signs in (password) or signs up. */
    fun login() {
        if (phone.isBlank() || mutableState.value?.loading == true) return
        mutableState.value = mutableState.value?.copy(loading = true, error = null)
        viewModelScope.launch {
            when (val result = repository.checkUser(phone)) {
                is Result.Success -> {
                    mutableState.value = mutableState.value?.copy(loading = false)
                    val next = when {
                        result.value.shouldSignIn -> STEP_PASSWORD
                        // Graph 2 asks for the code before the account's names.
                        config.useGraph2 -> STEP_SIGNUP_CODE
                        else -> STEP_SIGNUP
                    }
                    if (next == STEP_SIGNUP_CODE) {
                        val sent = repository.sendVerificationCode(phone)
                        if (sent is Result.Failure) {
                            mutableState.value = mutableState.value?.copy(error = sent.error.toMessage())
                            return@launch
                        }
                        showResend.value = true
                    }
                    eventChannel.emit(AuthEvent.Navigate(next))
                }
                is Result.Failure ->
                    mutableState.value = mutableState.value?.copy(loading = false, error = result.error.toMessage())
            }
        }
    }

    /** Goes on without an account: the flow ends. */
    fun loginAsGuest() {
        eventChannel.tryEmit(AuthEvent.Done)
    }

    /** The password step: signs in with the typed password. */
    fun loginWithPassword() {
        if (password.isBlank()) return
        loginResult.value = RequestState(loading = true)
        viewModelScope.launch {
            when (val result = repository.loginWithPassword(phone, password, null)) {
                is Result.Success -> signedIn()
                is Result.Failure -> loginResult.value = RequestState(false, result.error.toMessage())
            }
        }
    }

    /** Sign-up (graph 1): with names and a password, the API sends the one-time code. */
    fun checkSendSMS() {
        if (!checkSignupFields()) return
        viewModelScope.launch {
            sendOtpLiveData.value = RequestState(loading = true)
            when (val result = repository.sendVerificationCode(phone)) {
                is Result.Success -> {
                    sendOtpLiveData.value = RequestState(false)
                    showResend.value = true
                    eventChannel.emit(AuthEvent.Navigate(STEP_SIGNUP_CODE))
                }
                is Result.Failure -> failed(sendOtpLiveData, result.error)
            }
        }
    }

    /** The code step: the code is checked, then graph 1 creates the account, graph 2 asks for its names. */
    fun submitSignupCode() {
        if (otp.isBlank()) return
        sendOtpLiveData.value = RequestState(loading = true)
        viewModelScope.launch {
            when (val result = repository.checkVerificationCode(phone, otp)) {
                is Result.Success -> {
                    sendOtpLiveData.value = RequestState(false)
                    if (config.useGraph2) eventChannel.emit(AuthEvent.Navigate(STEP_SIGNUP)) else createUser()
                }
                is Result.Failure -> failed(sendOtpLiveData, result.error)
            }
        }
    }

    fun resendSignupCode() {
        showResend.value = false
        viewModelScope.launch {
            when (val result = repository.sendVerificationCode(phone)) {
                is Result.Success -> showResend.value = true
                is Result.Failure -> failed(sendOtpLiveData, result.error).also { showResend.value = true }
            }
        }
    }

    /** Creates the account with the step's names and password, then signs in with them. */
    fun createUser() {
        if (!checkSignupFields()) return
        viewModelScope.launch {
            when (val result = repository.signUpUser(firstName, lastName, password, phone)) {
                is Result.Success -> when (val login = repository.loginWithPassword(phone, password, null)) {
                    is Result.Success -> signedIn()
                    is Result.Failure -> eventChannel.emit(AuthEvent.Message(login.error.toMessage()))
                }
                is Result.Failure -> eventChannel.emit(AuthEvent.Message(result.error.toMessage()))
            }
        }
    }

    /** "Forgot password": the API sends a reset code to the phone, and the code step shows. */
    fun forgetPassword() {
        viewModelScope.launch {
            when (val result = repository.forgetPassword(phone)) {
                is Result.Success -> {
                    showResend.value = true
                    eventChannel.emit(AuthEvent.Navigate(STEP_RESET_CODE))
                }
                is Result.Failure -> eventChannel.emit(AuthEvent.Message(result.error.toMessage()))
            }
        }
    }

    fun resendResetCode() {
        showResend.value = false
        viewModelScope.launch {
            val result = repository.forgetPassword(phone)
            showResend.value = true
            if (result is Result.Failure) eventChannel.emit(AuthEvent.Message(result.error.toMessage()))
        }
    }

    fun verifyResetCode(code: String) {
        if (code.isBlank()) return
        viewModelScope.launch {
            when (val result = repository.checkVerificationCode(phone, code)) {
                is Result.Success -> {
                    resetCode = code
                    eventChannel.emit(AuthEvent.Navigate(STEP_RESET_PASSWORD))
                }
                is Result.Failure -> eventChannel.emit(AuthEvent.Message(result.error.toMessage()))
            }
        }
    }

    /** Sets the new password with the checked code and signs in with it. */
    fun submitChangePassword(newPassword: String) {
        val check = passwordValidator.validate(newPassword)
        if (check != PasswordValidator.ValidationError.None) {
            eventChannel.tryEmit(AuthEvent.FieldError(check.toPasswordError()))
            return
        }
        viewModelScope.launch {
            when (val result = repository.resetPassword(resetCode, newPassword, phone)) {
                is Result.Success -> when (val login = repository.loginWithPassword(phone, newPassword, null)) {
                    is Result.Success -> {
                        userManager.signInUser()
                        resetLoginSuccess.value = true
                    }
                    is Result.Failure -> eventChannel.emit(AuthEvent.Message(login.error.toMessage()))
                }
                is Result.Failure -> eventChannel.emit(AuthEvent.Message(result.error.toMessage()))
            }
        }
    }

    private fun checkSignupFields(): Boolean {
        val check = passwordValidator.validate(password)
        if (check != PasswordValidator.ValidationError.None) {
            // The step's password field is emptied for a new try, and the rule is shown.
            incorrectPassword.value = ""
            eventChannel.tryEmit(AuthEvent.FieldError(check.toPasswordError()))
            return false
        }
        return firstName.isNotBlank() && lastName.isNotBlank()
    }

    private suspend fun signedIn() {
        loginResult.value = RequestState(false)
        userManager.signInUser()
        eventChannel.emit(AuthEvent.Done)
    }

    private fun failed(target: MutableLiveData<RequestState>, error: AppError) {
        target.value = RequestState(false, error.toMessage())
    }

    companion object {
        val STEP_PASSWORD = ir.cyvimex.app.R.id.authentication_step_password
        val STEP_SIGNUP = ir.cyvimex.app.R.id.authentication_step_signup
        val STEP_SIGNUP_CODE = ir.cyvimex.app.R.id.authentication_step_signup_code
        val STEP_RESET_CODE = ir.cyvimex.app.R.id.authentication_step_reset_code
        val STEP_RESET_PASSWORD = ir.cyvimex.app.R.id.authentication_step_reset_password
    }
}
