/*
 * Holds the sign-up request and response bodies, mapped to JSON keys by Moshi annotations. Every
 * field except companyId is nullable and defaults to null, so absent keys yield null.
 */
package ir.cyvimex.remote.model.authentication

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

class SignUp {
  @JsonClass(generateAdapter = true)
  data class Request(
    @Json(name = "firstName")
    val firstName: String? = null,
    @Json(name = "lastName")
    val lastName: String? = null,
    @Json(name = "password")
    val password: String? = null,
    @Json(name = "userName")
    val userName: String? = null,
    @Json(name = "companyId")
    val companyId: Long = 1L,
  )

  @JsonClass(generateAdapter = true)
  data class Response(
    @Json(name = "firstName")
    val firstName: String? = null,
    @Json(name = "lastName")
    val lastName: String? = null,
    @Json(name = "isHost")
    val isHost: Boolean? = null,
    @Json(name = "password")
    val password: String? = null,
    @Json(name = "nationalCode")
    val nationalCode: String? = null,
    @Json(name = "phoneNumber")
    val phoneNumber: String? = null,
    @Json(name = "gender")
    val gender: String? = null,
    @Json(name = "cellphone")
    val cellphone: String? = null,
    @Json(name = "id")
    val userId: Long? = null,
    @Json(name = "userName")
    val userName: String? = null
  )
}
