/*
 * One-off signals the view model sends the screen through its effect channel.
 */
package H7

import app.common.result.AppError

sealed class OtpEffect {
    object NavigateBack : OtpEffect()
    data class Failure(val error: AppError) : OtpEffect()
    object VerificationSucceeded : OtpEffect()
    object CodeSent : OtpEffect()
}
