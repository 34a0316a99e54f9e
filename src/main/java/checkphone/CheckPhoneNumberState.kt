/*
 * Screen state holding the typed number, a loading flag and the phone validation error.
 */
package checkphone

import ir.cyvimex.auth_v2.validation.PasswordError

data class CheckPhoneNumberState(
    val phoneNumber: String = "",
    val showLoading: Boolean = false,
    val phoneNumberError: PasswordError  = PasswordError.Blank,
)
