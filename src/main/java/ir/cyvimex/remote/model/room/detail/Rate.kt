/*
 * Groups the optional numeric scores of a rating response under Rate.Response.
 */
package ir.cyvimex.remote.model.room.detail

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

class Rate {
  /**
   * Each score defaults to null, so a missing JSON key and an explicit null give the same result.
   */
  @JsonClass(generateAdapter = true)
  data class Response(
    @Json(name = "cleaning")
    val cleaning: Float? = null,
    @Json(name = "security")
    val security: Float? = null,
    @Json(name = "accuracyOfInformation")
    val accuracyOfInformation: Float? = null,
    @Json(name = "communicationWithHost")
    val communicationWithHost: Float? = null,
    @Json(name = "howToHostAccept")
    val howToHostAccept: Float? = null,
    @Json(name = "overallValue")
    val overallValue: Float? = null
  )
}
