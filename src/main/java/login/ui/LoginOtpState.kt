/*
 * Immutable screen state whose defaults give empty fields, a Blank error, zero expiration time and
 * no loading.
 */
package login.ui

import ir.cyvimex.auth_v2.validation.PasswordError

data class LoginOtpState(
    val phoneNumber: String = "",
    val otpCode: String = "",
    val otpCodeError: PasswordError = PasswordError.Blank(),
    val expirationTime: Int = 0,
    val showLoading: Boolean = false
)
