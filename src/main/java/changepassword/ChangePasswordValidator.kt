/*
 * Holds the current, new and repeated password, each of them nullable.
 */
package changepassword

data class ChangePasswordValidator(
    val currentPassword: String?,
    val newPassword: String?,
    val newPassword2: String?,
)
