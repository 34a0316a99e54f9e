/*
 * Nests a Request with an optional room id, start and end dates and reserve type string, all null
 * by default and all sent under matching key names.
 */
package ir.cyvimex.remote.model.hostroom.zensavik

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

class NewInstant {
    @JsonClass(generateAdapter = true)
    data class Request(
        @Json(name = "roomId") val roomId: Long? = null,
        @Json(name = "startDateTime") val startDateTime: Date? = null,
        @Json(name = "endDateTime") val endDateTime: Date? = null,
        @Json(name = "reserveType") val reserveType: String? = null,
    )
}
