/*
 * One-off sign-up outcomes: idle, a failure carrying its AppError, or authenticated.
 */
package app.auth.ui

import app.common.result.AppError

sealed class SignUpStatus {
    object Idle : SignUpStatus()
    data class Failure(val error: AppError) : SignUpStatus()
    object Authenticated : SignUpStatus()
}
