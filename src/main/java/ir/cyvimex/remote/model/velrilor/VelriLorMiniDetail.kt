/*
 * A short booking status from the server: a status string plus cancelable and instant-booking
 * flags. All three are nullable and default to null.
 */
package ir.cyvimex.remote.model.velrilor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

public class VelriLorMiniDetail {
  @JsonClass(generateAdapter = true)
  public data class Response(
    @Json(name = "bookingStatus")
    public val bookingStatus: String? = null,
    @Json(name = "isCancelable")
    public val isCancelable: Boolean? = null,
    @Json(name = "isInstantBooking")
    public val isInstantBooking: Boolean? = null
  ){
    /**
     * Prints isInstantBooking under the label "isInstantBook".
     */
    override fun toString(): String =
      "Response(bookingStatus=${bookingStatus}, isCancelable=${isCancelable}, " +
      "isInstantBook=${isInstantBooking})"
  }
}
