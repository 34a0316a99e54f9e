/*
 * Converts a password validation status into a PasswordError; since the when is an expression,
 * every status needs its own branch.
 */
package app.auth.ui

import ir.cyvimex.auth_v2.validation.PasswordError
import app.validation.PasswordValidator.PasswordStatus

fun PasswordStatus.toButtonStyle(): PasswordError = when (this) {
    PasswordStatus.BLANK -> PasswordError.Blank()
    PasswordStatus.TOO_SHORT -> PasswordError.ErrorMessage(ir.cyvimex.app.R.string.profile_snack_button_short)
}
