/*
 * Models the tag search exchange: a request carrying an optional filter string, and a reply whose
 * JSON key value holds a nullable list of tag items, each with a code, an icon, a numeric id and a
 * name.
 */
package ir.cyvimex.remote.model.room.search

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

class SearchTags {

  @JsonClass(generateAdapter = true)
  data class Request(
    @Json(name = "filter")
    val filter: String? = null
  )

  @JsonClass(generateAdapter = true)
  data class Response(
    @Json(name = "value")
    val tags: List<TagItem?>? = null
  ) {

    @JsonClass(generateAdapter = true)
    data class TagItem(
      @Json(name = "tagCode")
      val tagCode: String? = null,
      @Json(name = "tagIcon")
      val tagIcon: String? = null,
      @Json(name = "tagId")
      val tagId: Long? = null,
      @Json(name = "tagName")
      val tagName: String? = null
    )
  }

}
