/*
 * Inputs handled by the view model's onEvent: code edits, the phone number with its countdown
 * seconds, and button clicks.
 */
package H7

sealed class OtpEvent {
    data class OtpTextChange(val code: String) : OtpEvent()
    data class SetPhoneNumberAndExpirationTime(
        val phoneNumber: String,
        val expirationTime: Int
    ) : OtpEvent()

    object ResendCodeClicked : OtpEvent()
    object SubmitCodeClicked : OtpEvent()
    object BackClicked : OtpEvent()
}
