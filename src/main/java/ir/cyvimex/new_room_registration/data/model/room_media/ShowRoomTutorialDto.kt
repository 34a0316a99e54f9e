/*
 * Carries one optional flag that says whether media has been uploaded.
 */
package ir.cyvimex.new_room_registration.data.model.room_media

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShowRoomTutorialDto(
    @Json(name = "hasUploadedMedia") val hasUploadedMedia: Boolean? = null,
)
