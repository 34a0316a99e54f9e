/*
 * Immutable record of sign-in flags, an expiration value and a user name, all non-null.
 */
package app.usercheck

data class UserCheck(
    val isShortOtp: Boolean,
    val shouldSignIn: Boolean,
    val shouldSignUp: Boolean,
    val timeExpiration: Int,
    val userName: String
)
