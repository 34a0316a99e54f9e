/*
 * Screen state: the entered password, its validation error (Blank by default), a navigation flag
 * and a loading flag.
 */
package login.enterpassword

import ir.cyvimex.auth_v2.validation.PasswordError

data class EnterPasswordState(
    val password: String          = "",
    val passwordError: PasswordError = PasswordError.Blank(),
    val navigateToHome: Boolean = false,
    val showLoading: Boolean      = false
    )
