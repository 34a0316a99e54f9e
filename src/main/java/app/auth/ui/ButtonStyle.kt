package app.auth.ui

import feedback.PasswordError
import validation.PasswordValidator.PasswordStatus

/**
 * No else branch, so a new PasswordStatus value must be mapped here to compile.
 */
fun PasswordStatus.toButtonStyle(): PasswordError = when (this) {
    PasswordStatus.BLANK -> PasswordError.Blank()
    PasswordStatus.TOO_SHORT -> PasswordError.ErrorMessage(ui.R.string.profile_snack_button_short)
}
