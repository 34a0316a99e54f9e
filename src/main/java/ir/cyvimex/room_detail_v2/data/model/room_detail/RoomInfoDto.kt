/*
 * Holds one room's info as decoded from JSON: ids as Long, flags as Boolean, counts as Int and
 * text as String, all nullable so a missing or null key leaves the property null.
 */
package ir.cyvimex.room_detail_v2.data.model.room_detail

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RoomInfoDto(
  @Json(name = "description")
  val description: String?,
  @Json(name = "descriptionTitle")
  val descriptionTitle: String?,
  @Json(name = "hostId")
  val hostId: Long?,
  @Json(name = "isActive")
  val isActive: Boolean?,
  @Json(name = "isFavorite")
  val isFavorite: Boolean?,
  @Json(name = "roomId")
  val roomId: Long?,
  @Json(name = "personCount")
  val personCount: Int?,
  @Json(name = "extraPersonCount")
  val extraPersonCount: Int?,
  @Json(name = "roomName")
  val roomName: String?,
  @Json(name = "virtualTourUrl")
  val virtualTourUrl: String?
)
