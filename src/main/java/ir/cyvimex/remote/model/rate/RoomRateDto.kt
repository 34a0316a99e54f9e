/*
 * Holds rating data that Moshi reads from JSON: top-level values plus lists of PointDto and
 * ProgressDto entries. Every field is nullable and defaults to null, so any key may be absent.
 */
package ir.cyvimex.remote.model.rate

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RoomRateDto(
  @Json(name = "points") val points: List<PointDto>? = null,
  @Json(name = "progresses") val progresses: List<ProgressDto>? = null,
  @Json(name = "score") val score: Double? = null,
  @Json(name = "subTitle") val subTitle: String? = null,
  @Json(name = "title") val title: String? = null,
  @Json(name = "totalCount") val totalCount: Int? = null,
) {
  @JsonClass(generateAdapter = true)
  data class PointDto(
    @Json(name = "iconName") val iconName: String? = null,
    @Json(name = "point") val point: Double? = null,
    @Json(name = "title") val title: String? = null,
  )

  /**
   * This score is an Int, unlike the outer score, which is a Double.
   */
  @JsonClass(generateAdapter = true)
  data class ProgressDto(
    @Json(name = "count") val count: Int? = null,
    @Json(name = "progressPercent") val progressPercent: Double? = null,
    @Json(name = "score") val score: Int? = null,
  )
}
