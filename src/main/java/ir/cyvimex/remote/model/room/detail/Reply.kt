/*
 * Describes one reply as read from JSON, with every property optional and defaulting to null.
 */
package ir.cyvimex.remote.model.room.detail

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * The "profileImageId" key maps to senderImageId. creationDateTime needs a Date adapter registered
 * on the Moshi instance, since core Moshi has none.
 */
@JsonClass(generateAdapter = true)
data class Reply(
  @Json(name = "id")
  val id: Long? = null,
  @Json(name = "replyId")
  val replyId: Long? = null,
  @Json(name = "body")
  val body: String? = null,
  @Json(name = "creationDateTime")
  val creationDateTime: Date? = null,
  @Json(name = "isFromHost")
  val isFromHost: Boolean? = null,
  @Json(name = "isFromCyvimex")
  val isFromCyvimex: Boolean? = null,
  @Json(name = "senderDisplayName")
  val senderDisplayName: String? = null,
  @Json(name = "profileImageId")
  val senderImageId: Long? = null
)
