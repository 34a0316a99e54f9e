/*
 * Nests a Request holding a required room id and required start and end dates, sent under the keys
 * startDateTime and endDateTime.
 */
package ir.cyvimex.remote.model.hostroom.zensavik

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

class DeactivateInstant {
    @JsonClass(generateAdapter = true)
    data class Request(
        @Json(name = "roomId") val roomId: Long,
        @Json(name = "startDateTime") val startDate: Date,
        @Json(name = "endDateTime") val endDate: Date,
    )
}
