/*
 * Moshi-serialized attribute entry: an attributeId with optional text, boolean and description
 * fields.
 */
package ir.cyvimex.bradador.data.remote.model.attribute

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AttributeItem(
    @Json(name = "attributeId") val attributeId: Long,
    @Json(name = "text") val value: String? = null,
    @Json(name = "value") val has: Boolean? = null,
    @Json(name = "description") val description: String? = null
)
