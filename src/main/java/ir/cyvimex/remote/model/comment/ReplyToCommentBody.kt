/*
 * Holds reply text with reply, room and user ids for Moshi JSON. Every property is nullable and
 * defaults to null.
 */
package ir.cyvimex.remote.model.comment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReplyToCommentBody(
    @Json(name = "body") val body: String? = null,
    @Json(name = "replyId") val replyId: Long? = null,
    @Json(name = "roomId") val roomId: Long? = null,
    @Json(name = "userId") val userId: Long? = null
)
