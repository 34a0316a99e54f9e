/*
 * One-shot outcomes the view model sends once each: navigation, snackbar dismissal, code sent, an
 * AppError failure, or the verified phone and code.
 */
package auth.forgetpassword

import app.common.result.AppError

sealed class ForgetPasswordOtpResult {
    object NavigateBack : ForgetPasswordOtpResult()
    object NavigateToLogin : ForgetPasswordOtpResult()
    object DismissMessage : ForgetPasswordOtpResult()
    object CodeSent : ForgetPasswordOtpResult()
    data class Failure(val error: AppError) : ForgetPasswordOtpResult()
    data class NavigateToChangePassword(val phoneNumber: String, val verifyCode: String) :
        ForgetPasswordOtpResult()
}
