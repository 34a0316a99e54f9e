/*
 * Effects the view model sends once to the screen: user info loaded, a failure carrying its error,
 * or reset success.
 */
package auth.changepassword

import app.common.result.AppError

sealed class ChangePasswordEffect {
    object UserInfoLoaded : ChangePasswordEffect()
    data class Failure(val error: AppError) : ChangePasswordEffect()
    object ResetSuccess : ChangePasswordEffect()
}
