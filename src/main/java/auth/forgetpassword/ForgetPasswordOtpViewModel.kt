/*
 * Runs the forget-password OTP screen. The UI calls onEvent, which either updates the state flow
 * or sends one-shot results through a channel that the screen collects as eventFlow. Codes from
 * the SMS broadcast receiver enter as OtpTextChange events, the same path as typing. SubmitClick
 * asks otpCodeSender for a code, stores its expiration and restarts the countdown job. VerifyClick
 * checks that the code is non-blank and asks the user manager to verify it. SetPhoneNumber must
 * come first, because submit and verify both read the phone number from state.
 */
package auth.forgetpassword

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.result.Result
import ir.cyvimex.auth_v2.validation.PasswordError
import ir.cyvimex.auth_v2.smsretrivier.OtpBroadcastReceiver
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import login.ui.StyleMapper
import session.OtpCodeSender
import session.UserManagerHolder
import ir.cyvimex.auth_v2.validation.PhoneValidator

class ForgetPasswordOtpViewModel(
    private val repository: PhoneValidator,
    private val verificationRepository: UserManagerHolder,
    private val otpCodeSender: OtpCodeSender,
) : ViewModel() {
    private val _state: MutableStateFlow<ForgetPasswordOtpState> = MutableStateFlow(
        ForgetPasswordOtpState())
    val state: MutableStateFlow<ForgetPasswordOtpState> = _state

    /**
     * The channel has no buffer, so each send suspends until the screen collects it. receiveAsFlow
     * gives each result to only one collector.
     */
    private val _result = Channel<ForgetPasswordOtpResult>()
    val eventFlow: Flow<ForgetPasswordOtpResult> = _result.receiveAsFlow()

    /**
     * Kept so that a newly sent code cancels the previous timer before another one starts.
     */
    private var countdownJob: Job? = null

    init {
        viewModelScope.launch {
            // collectLatest drops work on an older code when a newer one arrives. Empty strings
            // are skipped, so they never wipe a typed code.
            OtpBroadcastReceiver.otpSharedFlow.collectLatest {
                if (it.isNotEmpty()) {
                    onEvent(event = ForgetPasswordOtpEvent.OtpTextChange(it))
                }
            }
        }
    }

    /**
     * Each event runs in its own coroutine, so this call returns at once, and a slow verify can
     * overlap with later events.
     */
    fun onEvent(event: ForgetPasswordOtpEvent) {
        viewModelScope.launch {
            when (event) {
                ForgetPasswordOtpEvent.ResendCodeClick -> {
                    _result.send(ForgetPasswordOtpResult.NavigateBack)
                }

                ForgetPasswordOtpEvent.SnackbarDismissed -> _result.send(ForgetPasswordOtpResult.DismissMessage)

                is ForgetPasswordOtpEvent.OtpTextChange -> {
                    // Any edit, typed or auto-filled, clears the field error back to Blank.
                    _state.value = _state.value.copy(
                        otpCode = event.code,
                        otpCodeError = PasswordError.Blank()
                    )
                }

                ForgetPasswordOtpEvent.SubmitClick -> {
                    val user = _state.value.phoneNumber
                    // The phone number is read now. Sending runs in a separate coroutine, so this
                    // event finishes without waiting for the network.
                    viewModelScope.launch { sendCode(user) }
                }

                is ForgetPasswordOtpEvent.SetPhoneNumber -> {
                    _state.value = _state.value.copy(phoneNumber = event.phoneNumber)
                }

                ForgetPasswordOtpEvent.VerifyClick -> {
                    // Stays true until the verify request below finishes, because that call
                    // suspends.
                    _state.value = _state.value.copy(showLoading = true)
                    val otpCode = _state.value.otpCode
                    // Only blankness is checked here, so any non-blank code counts as SUCCESS and
                    // LESS_THAN_SEVEN is never produced on this path.
                    val passwordValidation = if (!otpCode.isNullOrBlank()) {
                        PhoneValidator.ValidationResult.SUCCESS
                    } else {
                        PhoneValidator.ValidationResult.NO_DIGIT
                    }
                    when (passwordValidation) {
                        PhoneValidator.ValidationResult.SUCCESS -> {
                            _state.value =
                                _state.value.copy(otpCodeError = PasswordError.Blank())
                            // The pair is captured before the request, so edits made during the
                            // request cannot alter what gets verified; loading stays on until it ends.
                            val user = _state.value.phoneNumber
                            val code = _state.value.otpCode
                            checkUserVerificationCode(
                                user = user,
                                code = code
                            )
                        }

                        // A blank code reaches this branch. StyleMapper turns the result into the
                        // error shown for the field.
                        PhoneValidator.ValidationResult.LESS_THAN_SEVEN,
                        PhoneValidator.ValidationResult.NO_DIGIT -> {
                            _state.value = _state.value.copy(
                                otpCodeError = StyleMapper.toStyle(
                                    passwordValidation
                                )
                            )
                        }
                    }
                    _state.value = _state.value.copy(showLoading = false)
                }
            }
        }
    }

    /**
     * The expiration comes from the successful response. Because the channel is unbuffered, the
     * countdown starts only after the screen has taken CodeSent.
     */
    private suspend fun sendCode(user: String) {
        when (val result = otpCodeSender.getOtpCode(user)) {
            is Result.Success -> {
                _state.value = _state.value.copy(expirationTime = result.value.timeExpiration)
                _result.send(ForgetPasswordOtpResult.CodeSent)
                countdownJob?.cancel()
                countdownJob = viewModelScope.launch { startCountdown() }
            }

            is Result.Failure -> _result.send(ForgetPasswordOtpResult.Failure(result.error))
        }
    }

    /**
     * On success the same phone number and code are passed to the change-password screen. On
     * failure the AppError is forwarded unchanged.
     */
    private suspend fun checkUserVerificationCode(user: String, code: String) {
        when (val response =
            verificationRepository.userManager.checkVerificationCode(user, code)
        ) {
            is Result.Success ->
                _result.send(
                    ForgetPasswordOtpResult.NavigateToChangePassword(
                        phoneNumber = user,
                        verifyCode = code
                    )
                )

            is Result.Failure -> {
                _result.send(ForgetPasswordOtpResult.Failure(response.error))
            }
        }
    }
}
