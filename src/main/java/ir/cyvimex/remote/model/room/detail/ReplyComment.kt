/*
 * Carries a reply body and the reply, room and user ids, each optional and null by default.
 */
package ir.cyvimex.remote.model.room.detail

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReplyComment(
  @Json(name = "body")
  val body: String? = null,
  @Json(name = "replyId")
  val replyId: Long? = null,
  @Json(name = "roomId")
  val roomId: Long? = null,
  @Json(name = "userId")
  val userId: Long? = null
)
