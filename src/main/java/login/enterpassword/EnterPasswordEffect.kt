/*
 * One-off results sent to the screen: an error to show, loading finished, idle, or navigation
 * home.
 */
package login.enterpassword

import app.common.result.AppError

sealed class EnterPasswordEffect {
    data class Failure(val error: AppError) : EnterPasswordEffect()
    object LoadingDone : EnterPasswordEffect()
    object Idle     : EnterPasswordEffect()
    object NavigateHome  : EnterPasswordEffect()
}
