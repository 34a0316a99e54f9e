/*
 * Request body pairing a user name with a verification code, each optional and null by default.
 */
package ir.cyvimex.remote.model.authentication

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

class CheckVerificationCode {
    @JsonClass(generateAdapter = true)
    data class Request(
        @Json(name = "userName")
        val userName: String? = null,
        @Json(name = "code")
        val code: String? = null
    )

}
