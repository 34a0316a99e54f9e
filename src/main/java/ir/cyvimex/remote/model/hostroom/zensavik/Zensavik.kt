/*
 * Holds a request of room id, date list and activate flag; the JSON keys match the property names.
 */
package ir.cyvimex.remote.model.hostroom.zensavik

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

object Zensavik {
    @JsonClass(generateAdapter = true)
    data class Request(
        @Json(name = "roomId") val roomId: Long,
        @Json(name = "days") val days: List<Date>,
        @Json(name = "activate") val activate: Boolean,
    )
}
