/*
 * Every field is nullable and defaults to null, so any key may be absent. The JSON key
 * reserveTypeId fills the property instantId, and the other keys match their property names.
 */
package ir.cyvimex.remote.model.hostroom.zensavik

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class InstantCommonResponse(
    @Json(name = "reserveTypeId") val instantId: Long? = null,
    @Json(name = "endDateTime") val endDateTime: Date? = null,
    @Json(name = "startDateTime") val startDateTime: Date? = null,
    @Json(name = "isActive") val isActive: Boolean? = null,
    @Json(name = "reserveType") val reserveType: String? = null,
)
