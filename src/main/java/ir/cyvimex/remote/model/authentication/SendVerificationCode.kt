/*
 * Groups the verification-code request, carrying a nullable userName, and its response, carrying a
 * nullable timeExpiration; both default to null.
 */
package ir.cyvimex.remote.model.authentication

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

class SendVerificationCode {
  @JsonClass(generateAdapter = true)
  data class Request(
    @Json(name = "userName")
    val userName: String? = null
  )

  @JsonClass(generateAdapter = true)
  data class Response(
    @Json(name = "timeExpiration")
    val timeExpiration: Int? = null,
  )
}
