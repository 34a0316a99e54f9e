/*
 * Holds the JSON request and response models for starting a password reset. Every field is
 * nullable with a null default, and the phone number uses different JSON names in each.
 */
package ir.cyvimex.remote.model.authentication.forgetpassword

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

class ForgetPassword {

    @JsonClass(generateAdapter = true)
    data class Request(
        @Json(name = "userName")
        val phoneNumber: String? = null,
    )

    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "timeExpiration")
        val timeExpiration: Int? = null,
        @Json(name = "cellPhoneNumber")
        val phoneNumber: String? = null,
    )
}
