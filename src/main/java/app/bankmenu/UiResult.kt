/*
 * Two one-off outcomes: Failure carries an error message and Success a confirmation, both of the
 * same message type.
 */
package app.bankmenu

import ir.cyvimex.auth_v2.validation.PasswordError

internal sealed class UiResult {
    data class Failure(val error: PasswordError.ErrorMessage) : UiResult()
    data class Success(val message: PasswordError.ErrorMessage) : UiResult()
}
