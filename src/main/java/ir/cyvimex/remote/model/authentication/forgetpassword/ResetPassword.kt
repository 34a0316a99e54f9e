/*
 * Defines the password-reset request body. All three fields are required non-null strings, and
 * phoneNumber is sent under the key userName.
 */
package ir.cyvimex.remote.model.authentication.forgetpassword

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

class ResetPassword {

    @JsonClass(generateAdapter = true)
    data class Request(
        @Json(name = "verifyCode")
        val verifyCode: String,
        @Json(name = "newPassword")
        val newPassword: String,
        @Json(name = "userName")
        val phoneNumber: String,
    )
}
