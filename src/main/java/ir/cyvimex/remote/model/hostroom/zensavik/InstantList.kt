/*
 * Nests a Response holding an optional list of InstantCommonResponse under the JSON key "value",
 * null when the key is absent.
 */
package ir.cyvimex.remote.model.hostroom.zensavik

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

class InstantList {
    @JsonClass(generateAdapter = true)
    data class Response(@Json(name = "value") val value: List<InstantCommonResponse>? = null)
}
