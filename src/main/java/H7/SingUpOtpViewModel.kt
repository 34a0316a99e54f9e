/*
 * Drives the sign-up code screen. UI events and codes read from SMS enter through onEvent, which
 * updates one SingUpOtpState flow and sends one-off OtpEffect values through a channel. Submitting
 * a non-blank code calls the user manager's verification check, and a resend asks the auth
 * repository for a new code. Setting the phone number and a successful resend both restart a
 * one-per-second countdown held in countdownJob.
 */
package H7

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.result.Result
import auth.v2.repository.AuthV2RepositoryImpl
import ir.cyvimex.auth_v2.smsretrivier.OtpBroadcastReceiver
import ir.cyvimex.auth_v2.validation.PasswordError
import ir.cyvimex.auth_v2.validation.PhoneValidator
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import login.ui.StyleMapper
import auth.v2.domain.AuthRepository
import holder2.ValueHolder
import kotlinx.coroutines.flow.asStateFlow
import session.UserManagerHolder

class SingUpOtpViewModel(
    private val otpValidator: PhoneValidator,
    private val authRepository: ValueHolder<AuthRepository>,
    private val verificationRepository: UserManagerHolder
) : ViewModel() {

    private val _state = MutableStateFlow(SingUpOtpState())
    val state = _state.asStateFlow()

    /**
     * The default channel has no buffer, so each send suspends the sender until a collector of
     * effects takes the value, and each effect reaches only one collector.
     */
    private val _effect = Channel<OtpEffect>()
    val effects = _effect.receiveAsFlow()

    /**
     * Holds the running countdown so a restart can cancel it first; otherwise two loops would each
     * decrement expirationTime every second.
     */
    private var countdownJob: Job? = null

    init {
        viewModelScope.launch {
            // Codes read from SMS are fed in as if typed, and empty emissions are ignored.
            OtpBroadcastReceiver.otpSharedFlow.collectLatest { smsCode ->
                if (smsCode.isNotEmpty()) {
                    onEvent(OtpEvent.OtpTextChange(smsCode))
                }
            }
        }
    }

    fun onEvent(event: OtpEvent) {
        // Each event runs in its own coroutine, so a slow branch such as verification does not
        // hold up later events.
        viewModelScope.launch {
            when (event) {
                is OtpEvent.OtpTextChange -> {
                    _state.value = _state.value.copy(
                        otpCode = event.code,
                        otpCodeError = PasswordError.Blank()
                    )
                }

                is OtpEvent.ResendCodeClicked -> {
                    val phone = _state.value.phoneNumber
                    viewModelScope.launch { sendOtpCode(phone) }
                }

                is OtpEvent.SubmitCodeClicked -> {
                    val code = _state.value.otpCode
                    // A missing or blank code counts as having no digits
                    val result = if (!code.isNullOrBlank()) {
                        PhoneValidator.ValidationResult.SUCCESS
                    } else {
                        PhoneValidator.ValidationResult.NO_DIGIT
                    }
                    // NO_DIGIT is the only failure reached here; StyleMapper turns it into a field
                    // error and nothing is sent for verification.
                    when (result) {
                        PhoneValidator.ValidationResult.SUCCESS -> {
                            _state.value = _state.value.copy(otpCodeError = PasswordError.Blank())
                            checkUserVerificationCode(_state.value.phoneNumber, _state.value.otpCode)
                        }

                        else -> _state.value = _state.value.copy(
                            otpCodeError = StyleMapper.toStyle(result)
                        )
                    }
                }

                OtpEvent.BackClicked -> {
                    _effect.send(OtpEffect.NavigateBack)
                }

                is OtpEvent.SetPhoneNumberAndExpirationTime -> {
                    _state.value = _state.value.copy(
                        phoneNumber = event.phoneNumber,
                        expirationTime = event.expirationTime
                    )
                    // Cancel before relaunching so only one countdown runs; for example, setting
                    // 60 starts a fresh count from 60.
                    countdownJob?.cancel()
                    countdownJob = viewModelScope.launch { startCountdown() }
                }
            }
        }
    }

    private suspend fun checkUserVerificationCode(
        phoneNumber: String,
        code: String
    ) {
        // Loading stays on through the repository call and until the resulting effect has been
        // received, then is cleared for both outcomes.
        _state.value = _state.value.copy(showLoading = true)
        val result = verificationRepository.userManager.checkVerificationCode(phoneNumber, code)
        when (result) {
            is Result.Success -> {
                _effect.send(OtpEffect.VerificationSucceeded)
            }

            is Result.Failure -> {
                _effect.send(OtpEffect.Failure(result.error))
            }
        }
        _state.value = _state.value.copy(showLoading = false)

    }

    private suspend fun sendOtpCode(phone: String) {
        val result = (authRepository.value as AuthV2RepositoryImpl).sendVerificationCode(phone)
        when (result) {
            is Result.Success -> {
                _effect.send(OtpEffect.CodeSent)
                // A successful resend replaces the remaining time with the result's timeExpiration
                // and restarts the countdown from it.
                _state.value = _state.value.copy(expirationTime = result.value.timeExpiration)
                countdownJob?.cancel()
                countdownJob = viewModelScope.launch { startCountdown() }
            }

            is Result.Failure -> {
                _effect.send(OtpEffect.Failure(result.error))
            }
        }
    }

    private suspend fun startCountdown() {
        // The loop decrements before waiting. Starting at 3, the state shows 2 at once, 1 after
        // one second and 0 after two, and the loop ends after the third delay; a value of 0 or
        // less never enters the loop.
        while (_state.value.expirationTime > 0) {
            _state.value =
                _state.value.copy(expirationTime = _state.value.expirationTime - 1)
            delay(1000)
        }
    }
}
