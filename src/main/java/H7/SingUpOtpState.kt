/*
 * Immutable screen state; the view model replaces it through copy, and expirationTime counts down
 * in seconds.
 */
package H7

import ir.cyvimex.auth_v2.validation.PasswordError

data class SingUpOtpState(
    val phoneNumber: String = "",
    val otpCode: String = "",
    val otpCodeError: PasswordError = PasswordError.Blank(),
    val expirationTime: Int = 0,
    val showLoading: Boolean = false
)
