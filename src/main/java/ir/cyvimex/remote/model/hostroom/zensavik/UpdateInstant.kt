/*
 * Request body for updating an instant: every field is optional, and instantId travels under the
 * JSON key reserveTypeId.
 */
package ir.cyvimex.remote.model.hostroom.zensavik

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

class UpdateInstant {
    @JsonClass(generateAdapter = true)
    data class Request(
        @Json(name = "reserveTypeId") val instantId: Long? = null,
        @Json(name = "startDateTime") val startDateTime: Date? = null,
        @Json(name = "endDateTime") val endDateTime: Date? = null,
        @Json(name = "reserveType") val reserveType: String? = null,
    )
}
