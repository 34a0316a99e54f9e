/*
 * Declares the JSON shape of one search autocomplete entry, which Moshi reads and writes through
 * the paired Item adapter using the @Json key names.
 */
package ir.cyvimex.remote.model.room.search

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The outer class holds no state and only scopes Item, so callers refer to it as
 * SearchAutoComplete.Item.
 */
class SearchAutoComplete {
    /**
     * Every property is nullable with a null default, so any key may be missing; the keys city and
     * state land in cityName and stateName.
     */
    @JsonClass(generateAdapter = true)
    data class Item(
        @Json(name = "typeCode") val typeCode: String? = null,
        @Json(name = "count") val count: Int? = null,
        @Json(name = "name") val name: String? = null,
        @Json(name = "imageUrl") val imageUrl: String? = null,
        @Json(name = "roomId") val roomId: Long? = null,
        @Json(name = "siteCode") val siteCode: String? = null,
        @Json(name = "stateCode") val stateCode: String? = null,
        @Json(name = "cityCode") val cityCode: String? = null,
        @Json(name = "city") val cityName: String? = null,
        @Json(name = "state") val stateName: String? = null,
        @Json(name = "boxCode") val boxCode: String? = null,
        @Json(name = "personCapacity") val personCapacity: Int? = null,
    )
}
