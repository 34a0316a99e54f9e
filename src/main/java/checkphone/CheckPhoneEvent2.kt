/*
 * One-shot results the view model emits to the screen: navigation targets carrying the entered
 * phone number, an error to show, or a snackbar dismissal.
 */
package checkphone

import app.common.result.AppError

sealed class CheckPhoneEvent2 {
    object NavigateToHome : CheckPhoneEvent2()
    data class NavigateToEnterPassword(val phoneNumber: String) : CheckPhoneEvent2()
    data class NavigateToSignUpEnterOtp(val phoneNumber: String, val expirationTime: Int) : CheckPhoneEvent2()
    data class ShowError(val error: AppError) : CheckPhoneEvent2()
    object DismissSnackbar : CheckPhoneEvent2()
}
