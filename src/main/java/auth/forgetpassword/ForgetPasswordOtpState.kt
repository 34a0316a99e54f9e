package auth.forgetpassword

import formerror.PasswordError

/**
 * The state starts with no phone, no code, a Blank error, and loading off.
 */
data class ForgetPasswordOtpState(
    val phoneNumber: String = "",
    val otpCode: String = "",
    val otpCodeError: PasswordError = PasswordError.Blank(),
    val expirationTime: Int = 0,
    val showLoading: Boolean = false,
)
