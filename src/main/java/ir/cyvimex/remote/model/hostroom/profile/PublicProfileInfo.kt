/*
 * Holds the JSON body of a public profile as a Moshi data class. It maps wire names such as
 * "userFirstName" and "biography" onto properties, alongside nested Room and Comment lists and
 * their counts, and its generated adapter reads and writes this shape.
 */
package ir.cyvimex.remote.model.hostroom.profile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ir.cyvimex.remote.model.room.Room
import ir.cyvimex.remote.model.room.detail.Comment
import java.util.Date

object PublicProfileInfo {

   /**
    * Only hostStatus lacks a default, so callers must pass it, possibly as null. Every other
    * property may be left out and then defaults to null.
    */
   @JsonClass(generateAdapter = true)
   data class Response(
      @Json(name = "userFirstName") val firstName: String? = null,
      @Json(name = "userLastName") val lastName: String? = null,
      @Json(name = "registeredDate") val registeredDate: Date? = null,
      @Json(name = "stateFaName") val stateFaName: String? = null,
      @Json(name = "cityFaName") val cityFaName: String? = null,
      @Json(name = "hostResponseTime") val hostResponseTime: Int? = null,
      @Json(name = "hostResponsesPercentage") val hostResponsesPercentage: Int? = null,
      @Json(name = "profileImageId") val profileImageId: Long? = null,
      @Json(name = "hostStatus") val hostStatus: String?,
      @Json(name = "biography") val description: String? = null,
      @Json(name = "garviFen") val garviFen: List<Room?>? = null,
      @Json(name = "topComments") val topComments: List<Comment?>? = null,
      @Json(name = "commentsCount") val commentsCount: Int? = null,
      @Json(name = "garviFenCount") val garviFenCount: Int? = null,
   )
}
