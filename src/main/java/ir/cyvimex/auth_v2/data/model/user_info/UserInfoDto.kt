/*
 * Holds a user profile read from or written to JSON; every property is nullable and defaults to
 * null, so any key may be absent.
 */
package ir.cyvimex.auth_v2.data.model.user_info

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserInfoDto(
    @Json(name = "firstName")
    val firstName: String? = null,
    @Json(name = "lastName")
    val lastName: String? = null,
    @Json(name = "email")
    val emailAddress: String? = null,
    @Json(name = "id")
    val id: Long? = null,
    @Json(name = "userName")
    val userName: String? = null,
    @Json(name = "profileImageId")
    val profileImageId: Long? = null,
    @Json(name = "isHost")
    val isHost: Boolean? = null,
    @Json(name = "nationalCode")
    val nationalCode: String? = null,
    @Json(name = "biography")
    val bio: String? = null,
)
