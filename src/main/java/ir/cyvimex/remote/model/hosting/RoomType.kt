/*
 * Moshi-generated model of a JSON list of items, each with two names, an id and an icon string;
 * any absent key decodes to null.
 */
package ir.cyvimex.remote.model.hosting

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

class RoomType {

    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "value") val value: List<Item>? = null,
    ) {
        @JsonClass(generateAdapter = true)
        data class Item(
            @Json(name = "faName") val faName: String? = null,
            @Json(name = "id") val typeId: Long? = null,
            @Json(name = "enName") val enName: String? = null,
            @Json(name = "icon") val icon: String? = null,
        )
    }
}
