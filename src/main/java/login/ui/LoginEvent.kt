/*
 * Closed set of inputs that LoginOtpViewModel.onEvent receives. The objects carry no data, while
 * the data classes carry the typed code, a phone number or an expiration time.
 */
package login.ui

sealed class LoginEvent {

    data class OtpTextChange(val code: String) : LoginEvent()
    object Submit : LoginEvent()

    object Resend : LoginEvent()

    object Dismiss : LoginEvent()
    data class SetPhoneNumberAndExpirationTime(
        val phoneNumber: String,
        val expirationTime: Int
    ) : LoginEvent()

    data class LoginWithPassword(val phoneNumber: String) : LoginEvent()

}
