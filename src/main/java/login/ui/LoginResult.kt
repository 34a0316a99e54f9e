/*
 * Closed set of login outcomes: idle, loading, finished, a failure carrying an AppError, or
 * navigation carrying a phone number.
 */
package login.ui

import app.common.result.AppError

sealed class LoginResult {
    object Idle : LoginResult()

    object Finished : LoginResult()
    object Loading : LoginResult()
    data class Failure(val error: AppError) : LoginResult()
    data class NavigateToEnterPasswordScreen(val phoneNumber: String) : LoginResult()
}
