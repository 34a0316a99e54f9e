/*
 * Holds the sign-up form as one immutable snapshot: four text fields, each with its own error, all
 * starting empty with Blank errors, plus a loading flag.
 */
package app.auth.ui

import ir.cyvimex.auth_v2.validation.PasswordError

data class SignUpState(
    val name: String = "",
    val nameError: PasswordError = PasswordError.Blank(),

    val lastName: String = "",
    val lastNameError: PasswordError = PasswordError.Blank(),

    val password: String = "",
    val passwordError: PasswordError = PasswordError.Blank(),

    val repeatedPassword: String = "",
    val repeatedPasswordError: PasswordError = PasswordError.Blank(),

    val showLoading: Boolean = false
)
