/*
 * The inputs the forget-password OTP view model handles: phone and code edits, and submit, verify,
 * resend and snackbar-dismiss clicks.
 */
package auth.forgetpassword

sealed class ForgetPasswordOtpEvent {
    data class SetPhoneNumber(val phoneNumber: String) : ForgetPasswordOtpEvent()
    object SubmitClick : ForgetPasswordOtpEvent()
    data class OtpTextChange(val code: String) : ForgetPasswordOtpEvent()
    object VerifyClick : ForgetPasswordOtpEvent()
    object ResendCodeClick : ForgetPasswordOtpEvent()
    object SnackbarDismissed : ForgetPasswordOtpEvent()
}
