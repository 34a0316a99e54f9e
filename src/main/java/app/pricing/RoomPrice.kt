/*
 * Groups six nullable Double prices, each of which must be passed, though it may be null.
 */
package app.pricing

data class RoomPrice (

  val basePrice: Double?,
  val weekendPrice: Double?,
  val nowruzPrice: Double?,
  val summerPrice: Double?,
  val holidayPrice: Double?,
  val extraPersonPrice: Double?
)
