/*
 * Drives the phone-check screen: each UI event reaching onEvent is handled in its own coroutine on
 * viewModelScope. Typing updates the stored number, and Submit validates that stored number and
 * then asks the auth repository whether the user exists. Validation errors and the loading flag
 * are written to a state flow, while navigation and error outcomes leave as one-shot events
 * through a channel read as a flow.
 */
package checkphone

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.result.Result
import app.usercheck.UserCheck
import auth.v2.domain.AuthRepository
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import ir.cyvimex.auth_v2.validation.PasswordError
import holder2.ValueHolder
import util.PhoneNumberUtils
import ir.cyvimex.auth_v2.validation.PhoneValidator2
import ir.cyvimex.auth_v2.validation.PhoneValidator2.PhoneValidationResult

class CheckPhoneNumberViewModel(
    private val phoneValidator: PhoneValidator2,
    private val authSource: ValueHolder<AuthRepository>,
) : ViewModel() {
    /**
     * Holds the current number, its error and the loading flag; every handler replaces it with
     * copy rather than mutating it.
     */
    val state = MutableStateFlow(CheckPhoneNumberState())

    /**
     * Default rendezvous channel, so send suspends until the screen collects; receiveAsFlow
     * delivers each event to only one collector.
     */
    private val _events = Channel<CheckPhoneEvent2>()
    val events = _events.receiveAsFlow()

    fun onEvent(event: CheckPhoneEvent) {
        viewModelScope.launch {
            when (event) {
                CheckPhoneEvent.Continue -> {
                    _events.send(CheckPhoneEvent2.NavigateToHome)
                }
                CheckPhoneEvent.Dismiss -> {
                    _events.send(CheckPhoneEvent2.DismissSnackbar)
                }
                is CheckPhoneEvent.PhoneNumberChanged -> {
                    // Clearing the error on each keystroke hides a stale message until the next
                    // Submit.
                    state.value = state.value.copy(
                        phoneNumber = event.phone,
                        phoneNumberError = PasswordError.Blank
                    )
                }
                CheckPhoneEvent.Submit -> {
                    // Submit validates the stored number, not one passed in the event, so
                    // PhoneNumberChanged must arrive first.
                    val phone = state.value.phoneNumber

                    val result = when {
                        // Blank is checked before format, so "  " yields NO_DIGIT, which
                        // PhoneErrorMapper turns into the hint_need_digit message.
                        phone.isBlank() -> PhoneValidationResult.NO_DIGIT
                        !PhoneNumberUtils.isValidMobile(phone) -> PhoneValidationResult.INVALID
                        else -> PhoneValidationResult.SUCCESS
                    }

                    when (result) {
                        PhoneValidationResult.NO_DIGIT, PhoneValidationResult.INVALID -> {
                            state.value = state.value.copy(
                                phoneNumberError = PhoneErrorMapper.map(result)
                            )

                        }

                        // Only a locally valid number reaches the network call below.
                        PhoneValidationResult.SUCCESS -> {
                            state.value =
                                state.value.copy(phoneNumberError = PasswordError.Blank)
                            viewModelScope.launch {
                                state.value = state.value.copy(showLoading = true)

                                // Suspends until the repository answers, so showLoading stays true
                                // for the whole request.
                                val response = authSource.value.checkUser(phone)
                                when (response) {
                                    is Result.Success<UserCheck> -> {
                                        val userCheck = response.value
                                        // Comparing with true sends any other value, including
                                        // null if the field is nullable, to the sign-up OTP
                                        // branch.
                                        if(userCheck.shouldSignIn == true){
                                            _events.send(CheckPhoneEvent2.NavigateToEnterPassword(phone))
                                        }else{
                                            _events.send(
                                                CheckPhoneEvent2.NavigateToSignUpEnterOtp(
                                                    phone,
                                                    userCheck.timeExpiration
                                                )
                                            )
                                        }
                                    }

                                    is Result.Failure -> {
                                        _events.send(CheckPhoneEvent2.ShowError(response.error))

                                    }
                                }
                                // Reached after either branch, so loading is cleared on success
                                // and on failure alike.
                                state.value = state.value.copy(showLoading = false)
                            }
                        }
                    }

                }
            }
        }
    }
}
