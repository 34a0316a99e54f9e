/*
 * Describes the JSON for looking up a room's per-day prices: a Request naming a room and a date
 * range, and a Response with one optional DayPrice per returned day.
 */
package ir.cyvimex.remote.model.hostroom.price

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

class HostRoomPrice {

  @JsonClass(generateAdapter = true)
  data class Request(
    @Json(name = "roomId") val roomId: Long,
    @Json(name = "startDate") val startDate: Date,
    @Json(name = "endDate") val endDate: Date,
  )

  @JsonClass(generateAdapter = true)
  data class Response(
    @Json(name = "value") val days: List<DayPrice>? = null,
  ) {

    /**
     * JSON "price" fills discountedPrice, while "beforeDiscountPrice" fills the property named
     * price.
     */
    @JsonClass(generateAdapter = true)
    data class DayPrice(
      @Json(name = "date") val date: Date? = null,
      @Json(name = "price") val discountedPrice: Double? = null,
      @Json(name = "beforeDiscountPrice") val price: Double? = null,
      @Json(name = "blockedType") val blockedType: String? = null,
    )
  }
}
