/*
 * Request body holding an optional instant id, sent under the JSON key id.
 */
package ir.cyvimex.remote.model.hostroom.zensavik

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

class ToggleInstant {
    @JsonClass(generateAdapter = true)
    data class Request(
        @Json(name = "id") val instantId: Long? = null
    )
}
