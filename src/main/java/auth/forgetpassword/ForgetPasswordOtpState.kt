/*
 * Screen state that is replaced by copy on each change; expirationTime stays 0 until a code is
 * sent.
 */
package auth.forgetpassword

import ir.cyvimex.auth_v2.validation.PasswordError

data class ForgetPasswordOtpState(
    val phoneNumber: String = "",
    val otpCode: String = "",
    val otpCodeError: PasswordError = PasswordError.Blank(),
    val expirationTime: Int = 0,
    val showLoading: Boolean = false,
)
