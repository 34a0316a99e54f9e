/*
 * Immutable screen state: phone and verifyCode come from an event, both password fields start
 * empty with Blank errors, and showLoading marks a running reset chain.
 */
package auth.changepassword

data class ChangePasswordState(
    val phone: String = "",
    val verifyCode: String = "",
    val password: String = "",
    val passwordError: ir.cyvimex.auth_v2.validation.PasswordError = ir.cyvimex.auth_v2.validation.PasswordError.Blank(),
    val repeatedPassword: String = "",
    val repeatedPasswordError: ir.cyvimex.auth_v2.validation.PasswordError = ir.cyvimex.auth_v2.validation.PasswordError.Blank(),
    val showLoading: Boolean = false,
)
