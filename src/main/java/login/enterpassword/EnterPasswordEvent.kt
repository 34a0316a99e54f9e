/*
 * User actions on the password screen: submitting username and password, editing the password,
 * pressing back or retry.
 */
package login.enterpassword

sealed class EnterPasswordEvent {
    data class Submit(
        val username: String,
        val password: String
    ) : EnterPasswordEvent()
    data class PasswordChanged(val password: String) : EnterPasswordEvent()
    object BackPressed  : EnterPasswordEvent()
    object RetryClicked : EnterPasswordEvent()
}
