/*
 * Immutable data class of five sign-up fields; equals and copy cover all five.
 */
package app.signup

data class SignUp(
    val firstName: String,
    val lastName: String,
    val password: String,
    val phoneNumber: String,
    val userId: Long
)
