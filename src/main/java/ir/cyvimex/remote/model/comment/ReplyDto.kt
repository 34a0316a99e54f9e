/*
 * Holds one reply read from JSON by Moshi. Every property is nullable, and all but
 * creationDateTime have a default that is used when the key is absent, so code building one must
 * pass creationDateTime.
 */
package ir.cyvimex.remote.model.comment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class ReplyDto(
    @Json(name = "body") val body: String? = "",
    @Json(name = "creationDateTime") val creationDateTime: Date?,
    @Json(name = "id") val id: Int? = 0,
    @Json(name = "isFromHost") val isFromHost: Boolean? = false,
    @Json(name = "isFromCyvimex") val isFromCyvimex: Boolean? = false,
    @Json(name = "profileImageId") val profileImageId: Long? = 0L,
    @Json(name = "replyId") val replyId: Int? = 0,
    @Json(name = "senderDisplayName") val senderDisplayName: String? = ""
)
