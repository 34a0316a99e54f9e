/*
 * Holds the avatar response model, whose only property is an optional mediaId.
 */
package ir.cyvimex.remote.model.authentication

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

sealed class UserAvatar {

    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "mediaId") val mediaId: Long? = null
    )
}
