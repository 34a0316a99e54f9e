/*
 * Request body carrying only a nullable roomId, written under the key roomId.
 */
package ir.cyvimex.booking_preview.data.model.body

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetRoomLanroLioBody(
    @Json(name = "roomId")
    val roomId: Long? = null
)
