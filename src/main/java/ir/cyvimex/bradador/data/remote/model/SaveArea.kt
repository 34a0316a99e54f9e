/*
 * Describes the JSON body for saving the areas of a room. A Request carries a room id, a list of
 * AreaItem entries and one ExternalAttribute group, and AreaItem and ExternalAttribute each hold a
 * list of Item attribute values. Each nested type enables Moshi code generation, and the Json
 * annotations set the key used for each property.
 */
package ir.cyvimex.bradador.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

class SaveArea {

    /**
     * Some Kotlin names differ from the JSON keys: value is sent as "text" and has is sent as
     * "value". Code that builds or reads this JSON by hand must use the key names.
     */
    @JsonClass(generateAdapter = true)
    data class Item(
        @Json(name = "attributeId")
        val attributeId: Long,
        @Json(name = "text")
        val value: String? = null,
        @Json(name = "value")
        val has: Boolean? = null,
        @Json(name = "description")
        val description: String? = null
    )

    @JsonClass(generateAdapter = true)
    data class ExternalAttribute(
        @Json(name = "areaType")
        val areaType: String? = null,
        @Json(name = "areaAttributes")
        val attributes: List<Item>? = null
    )

    @JsonClass(generateAdapter = true)
    data class AreaItem(
        @Json(name = "title")
        val title: String,
        @Json(name = "description")
        val description: String? = null,
        @Json(name = "areaType")
        val areaType: String? = null,
        @Json(name = "isActive")
        val isActive: Boolean? = null,
        @Json(name = "areaAttributes")
        val attributes: List<Item>? = null
    )

    /**
     * externalAttributes is non-null and defaults to an ExternalAttribute with both fields null,
     * so a Request built without it still carries an empty group.
     */
    @JsonClass(generateAdapter = true)
    data class Request(
        @Json(name = "roomId")
        val roomId: Long,
        @Json(name = "areaItems")
        val areaItems: List<AreaItem>? = null,
        @Json(name = "externalAttributes")
        val externalAttributes: ExternalAttribute = ExternalAttribute()
    )
}
