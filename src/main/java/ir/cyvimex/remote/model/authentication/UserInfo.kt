/*
 * Holds a user's profile as read from a JSON object. Every field is optional and defaults to null,
 * so a missing key leaves its property empty.
 */
package ir.cyvimex.remote.model.authentication

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

class UserInfo {
    @JsonClass(generateAdapter = true)
    data class Response(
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
}
