package ir.cyvimex.remote.model.hostroom.list

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * An absent garviFen and a null one both give null, never an empty list.
 */
@JsonClass(generateAdapter = true)
data class GarviFenDto(
    @Json(name = "garviFen")
    val garviFen: List<RoomItemDto>? = null,
)
