package login.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.result.toMessage
import app.common.result.Result
import app.common.result.AppError
import app.model.UserType
import app.network.UserInfoProvider
import auth.usecase.CheckVerificationCodeUseCase
import auth.usecase.GetUserInfoUseCase
import auth.usecase.LoginUseCase
import auth.usecase.RequestOtpUseCase
import ir.cyvimex.auth_v2.smsretrivier.OtpBroadcastReceiver
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import timber.log.Timber
import ir.cyvimex.auth_v2.validation.PasswordError
import ir.cyvimex.auth_v2.validation.PhoneValidator
import kotlinx.coroutines.flow.asStateFlow
import session.UserLogin

class LoginOtpViewModel(
    private val phoneValidator: PhoneValidator,
    private val requestOtpUseCase: RequestOtpUseCase,
    private val verifyOtpUseCase: CheckVerificationCodeUseCase,
    private val loginUseCase: LoginUseCase,
    private val saveSessionUseCase: UserLogin,
    private val userInfoUseCase: GetUserInfoUseCase,
    private val userRoleStore: UserInfoProvider
) : ViewModel() {
    /**
     * Holds the phone number, the entered code, the code's error, the loading flag and the
     * remaining seconds. Every update assigns a whole new copy, so collectors of uiState always
     * see one consistent snapshot.
     */
    private val _uiState = MutableStateFlow(LoginOtpState())
    val uiState = _uiState.asStateFlow()
    /**
     * A Channel created with no capacity is a rendezvous channel, so each send suspends until a
     * collector receives it. receiveAsFlow hands each effect to a single collector, so effects are
     * consumed once rather than replayed.
     */
    private val _effectChannel = Channel<LoginResult>()
    val effectFlow = _effectChannel.receiveAsFlow()

    /**
     * Both places that start a countdown cancel this job before replacing it, so at most one
     * decrement loop runs at a time.
     */
    private var countdownJob: Job? = null

    init {

        // codes read from incoming SMS are fed in as text changes
        viewModelScope.launch {
            OtpBroadcastReceiver.otpSharedFlow.collect { newCode ->
                // ignore empty codes
                if (newCode.isNotEmpty()) {
                    onEvent(LoginEvent.OtpTextChange(newCode))
                }
            }
        }
    }

    /**
     * Each event runs in its own coroutine, so events are not queued. For example, two quick
     * Resend events can run two verification chains at the same time.
     */
    fun onEvent(event: LoginEvent) {
        viewModelScope.launch {
            when (event) {
                LoginEvent.Dismiss -> _effectChannel.send(LoginResult.Loading)

                is LoginEvent.OtpTextChange -> {
                    // Replacing the code also resets the error to Blank, so any earlier error
                    // disappears as soon as the text changes.
                    _uiState.value = _uiState.value.copy(otpCode = event.code, otpCodeError = PasswordError.Blank())
                }

                is LoginEvent.Submit -> {
                    // The phone number is read from state, so SetPhoneNumberAndExpirationTime must
                    // run first. Otherwise the request uses whatever LoginOtpState starts with.
                    sendOtpCode(_uiState.value.phoneNumber)
                }

                is LoginEvent.LoginWithPassword -> {
                    _effectChannel.send(LoginResult.NavigateToEnterPasswordScreen(event.phoneNumber))
                }

                is LoginEvent.Resend -> {
                    val code = _uiState.value.otpCode
                    // Only blankness is checked. A code such as "12" goes on to server
                    // verification, while null or "  " yields NO_DIGIT and stops here.
                    val validationResult = if (!code.isNullOrBlank())
                        PhoneValidator.ValidationResult.SUCCESS
                    else
                        PhoneValidator.ValidationResult.NO_DIGIT

                    when (validationResult) {
                        PhoneValidator.ValidationResult.NO_DIGIT,
                        PhoneValidator.ValidationResult.LESS_THAN_SEVEN -> {
                            _uiState.value = _uiState.value.copy(
                                otpCodeError = StyleMapper.toStyle(validationResult)
                            )
                        }

                        PhoneValidator.ValidationResult.SUCCESS -> {
                            _uiState.value = _uiState.value.copy(
                                otpCodeError = PasswordError.Blank(),
                            )

                            // The phone and code are read again from state. The verification
                            // result decides whether the login chain runs.
                            checkUserVerificationCode(phone = _uiState.value.phoneNumber, verification = _uiState.value.otpCode)
                        }
                    }
                }

                is LoginEvent.SetPhoneNumberAndExpirationTime -> {
                    _uiState.value = _uiState.value.copy(
                        phoneNumber = event.phoneNumber,
                        expirationTime = event.expirationTime
                    )

                    // Cancelling first stops an older loop from decrementing the new
                    // expirationTime as well.
                    countdownJob?.cancel()
                    countdownJob = viewModelScope.launch {
                        startCountdown()
                    }
                }
            }
        }
    }

    /**
     * The loading flag covers the whole chain of verification, login and user info, because each
     * step is awaited inline before the flag is cleared.
     */
    private suspend fun checkUserVerificationCode(phone: String, verification: String) {
        _uiState.value = _uiState.value.copy(showLoading = true)

        when (val result = verifyOtpUseCase(phone = phone, verificationCode = verification)) {
            is Result.Failure -> _effectChannel.send(LoginResult.Failure(result.error))
            is Result.Success -> loginWithOtpCode(phone, verification)
        }

        _uiState.value = _uiState.value.copy(showLoading = false)
    }

    private suspend fun loginWithOtpCode(phone: String, verification: String) {
        // The same code that just passed verification is sent again together with an empty
        // password.
        when (val result = loginUseCase(phone = phone, password = "", verificationCode = verification)) {
            is Result.Failure -> _effectChannel.send(LoginResult.Failure(result.error))
            is Result.Success -> try {
                // The session is stored before the user info is requested. A throw from either
                // step becomes a Failure effect in the catch below.
                saveSessionUseCase.signIn(result.value)
                getUserInfo()
            } catch (e: Exception) {
                // a failure while saving the session or loading the user is shown; a cancellation goes on
                if (e is CancellationException) throw e
                _effectChannel.send(LoginResult.Failure(AppError.ExceptionError(e)))
            }
        }
    }

    private suspend fun getUserInfo() {
        when (val result = userInfoUseCase()) {
            is Result.Failure -> {
                Timber.e("Occurred an issue in LoginOtpViewModel.getUserInfo to detect main role. error: ${result.error.toMessage()}")
                _effectChannel.send(LoginResult.Failure(result.error))
            }

            is Result.Success -> {
                // isHost true stores Host; any other value stores Guest.
                if (result.value.isHost) userRoleStore.setRole(UserType.Host)
                else userRoleStore.setRole(UserType.Guest)

                // Idle is sent only after the role is stored; on failure the error is logged and
                // sent as Failure.
                _effectChannel.send(LoginResult.Idle)
            }
        }
    }

    private fun sendOtpCode(phone: String) {
        // The request runs in a separate coroutine, so the onEvent coroutine that called
        // sendOtpCode finishes without waiting for the result.
        viewModelScope.launch {
            when (val result = requestOtpUseCase(phoneNumber = phone)) {
                is Result.Failure -> _effectChannel.send(LoginResult.Failure(result.error))
                is Result.Success -> {
                    // Finished is sent before the new expirationTime is stored. Because the
                    // channel is rendezvous, the state update waits until a collector has taken
                    // Finished.
                    _effectChannel.send(LoginResult.Finished)
                    // For example, a timeExpiration of 120 sets the state to 120, and the
                    // countdown started next counts it down to 0.
                    _uiState.value = _uiState.value.copy(expirationTime = result.value.timeExpiration)
                    countdownJob?.cancel()
                    countdownJob = viewModelScope.launch { startCountdown() }
                }
            }
        }
    }

    /**
     * Each call runs in countdownJob, which a new countdown cancels first, so one loop subtracts 1
     * per second. An expirationTime of 120 reaches 0 after about 120 s; a value of 0 or less returns
     * at once.
     */
    private suspend fun startCountdown() {
        while (_uiState.value.expirationTime > 0) {
            // The new value is computed from the state read at this moment. An expirationTime set
            // elsewhere during the delay is therefore decremented from its new value, not
            // overwritten.
            _uiState.value = _uiState.value.let { state -> state.copy(expirationTime = state.expirationTime - 1) }
            kotlinx.coroutines.delay(1000)
        }
    }
}
