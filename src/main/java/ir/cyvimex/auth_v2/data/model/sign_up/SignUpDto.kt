/*
 * Sign-up response model in which every field is nullable and defaults to null, so any subset of
 * keys deserializes; the JSON key id maps to the property userId.
 */
package ir.cyvimex.auth_v2.data.model.sign_up

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SignUpDto(
    @Json(name = "firstName") val firstName: String? = null,
    @Json(name = "lastName") val lastName: String? = null,
    @Json(name = "isHost") val isHost: Boolean? = null,
    @Json(name = "password") val password: String? = null,
    @Json(name = "nationalCode") val nationalCode: String? = null,
    @Json(name = "phoneNumber") val phoneNumber: String? = null,
    @Json(name = "gender") val gender: String? = null,
    @Json(name = "cellphone") val cellphone: String? = null,
    @Json(name = "id") val userId: Long? = null,
    @Json(name = "userName") val userName: String? = null,
)
