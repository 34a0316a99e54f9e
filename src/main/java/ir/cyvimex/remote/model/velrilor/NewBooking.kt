/*
 * Data classes that Moshi converts to and from JSON for creating a booking. Request carries the
 * room, the person counts, the date range, whether the booking is for the user, and an optional
 * guest, national code and source tag. Response carries the id of the new booking.
 */
package ir.cyvimex.remote.model.velrilor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

public class NewBooking {
  @JsonClass(generateAdapter = true)
  public data class Request(
    @Json(name = "roomId")
    public val roomId: Long,
    @Json(name = "personCount")
    public val personCount: Int,
    @Json(name = "extraPersonCount")
    public val extraPersonCount: Int,
    @Json(name = "fromDateTime")
    public val fromDateTime: Date,
    @Json(name = "toDateTime")
    public val toDateTime: Date,
    @Json(name = "isBookingForUser")
    public val isBookingForUser: Boolean,
    @Json(name = "guestId")
    public val guestId: Long?,
    @Json(name = "userNationalCode")
    public val userNationalCode: String?,
    @Json(name = "utmSource")
    public val utmSource: String?
  ) {
    /**
     * Builds the text in a buffer with an initial capacity of 362 characters. It prints
     * isBookingForUser under the label "isBookingForMySelf" and guestId under "passengerId", so
     * these labels differ from the property and JSON names.
     */
    override fun toString(): String = buildString(362) {
      append("Request(").append("roomId=").append(roomId).append(", ").append("personCount=")
          .append(personCount).append(", ").append("extraPersonCount=").append(extraPersonCount).append(
              ", ").append("fromDateTime=").append(fromDateTime).append(", ").append("toDateTime=")
          .append(toDateTime).append(", ").append("isBookingForMySelf=").append(isBookingForUser).append(
              ", ").append("passengerId=").append(guestId).append(", ").append("userNationalCode=")
          .append(userNationalCode).append(", ").append("utmSource=").append(utmSource).append(')')
    }
  }

  /**
   * bookingId defaults to null, so a reply without that key still produces a Response.
   */
  @JsonClass(generateAdapter = true)
  public data class Response(
    @Json(name = "bookingId")
    public val bookingId: Long? = null
  )
}
