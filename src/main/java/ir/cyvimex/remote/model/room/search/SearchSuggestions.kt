/*
 * Describes the JSON reply for search suggestions as two nullable lists of nullable items. Kotlin
 * names differ from the JSON keys: popularTags becomes boxes and state becomes province. Every
 * property is null when its key is missing.
 */
package ir.cyvimex.remote.model.room.search

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

class SearchSuggestions {

  @JsonClass(generateAdapter = true)
  data class Response(
    @Json(name = "popularCities")
    val cities: List<Item?>? = null,
    @Json(name = "popularTags")
    val boxes: List<Item?>? = null
  ) {

    @JsonClass(generateAdapter = true)
    data class Item(
      @Json(name = "faName")
      val faName: String? = null,
      @Json(name = "enName")
      val enName: String? = null,
      @Json(name = "imageUrl")
      val imageUrl: String? = null,
      @Json(name = "roomCount")
      val roomCount: Int? = null,
      @Json(name = "state")
      val province: String? = null
    )
  }

}
