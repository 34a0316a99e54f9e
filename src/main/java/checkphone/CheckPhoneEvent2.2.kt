package checkphone

import app.common.result.AppError

/**
 * One-off effects the screen reads from the view model's effects flow.
 */
sealed class CheckPhoneEvent2 {
    data class NavigateToLoginWithOTP(val phoneNumber: String, val expirationTime: Int) :
        CheckPhoneEvent2()

    data class NavigateToEnterPasswordScreen(val phoneNumber: String) : CheckPhoneEvent2()
    object NavigateToHome : CheckPhoneEvent2()

    object DismissSnackbar : CheckPhoneEvent2()

    data class Failure(val error: AppError) : CheckPhoneEvent2()
}
