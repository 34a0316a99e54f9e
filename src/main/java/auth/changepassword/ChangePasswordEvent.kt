/*
 * Closed set of inputs that the change-password screen sends to its view model's onEvent; the
 * sealed parent lets a when over them be exhaustive.
 */
package auth.changepassword

sealed class ChangePasswordEvent {
    data class SetPhoneAndVerifyCode(
        val phoneNumber: String,
        val verifyCode: String,
    ) : ChangePasswordEvent()

    data class PasswordChanged(val value: String) : ChangePasswordEvent()
    data class RepeatedPasswordChanged(val value: String) : ChangePasswordEvent()
    data class Submit(val phoneNumber: String) : ChangePasswordEvent()
    object BackPressed : ChangePasswordEvent()
}
