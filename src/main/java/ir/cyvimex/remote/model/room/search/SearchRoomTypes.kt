/*
 * Describes the JSON that Moshi reads for a list of room types. It is a "value" array of items,
 * each with a numeric id, faName, icon and listOrder.
 */
package ir.cyvimex.remote.model.room.search

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

class SearchRoomTypes {
    /**
     * Every property defaults to null, so a reply with no "value" key, or an item with missing
     * keys, still parses.
     */
    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "value")
        val roomTypes: List<ValueItem?>? = null
    ) {
        @JsonClass(generateAdapter = true)
        data class ValueItem(
            @Json(name = "roomTypeId")
            val roomTypeId: Long? = null,
            @Json(name = "faName")
            val faName: String? = null,
            @Json(name = "icon")
            val icon: String? = null,
            @Json(name = "listOrder")
            val listOrder: Int? = null
        )
    }
}
