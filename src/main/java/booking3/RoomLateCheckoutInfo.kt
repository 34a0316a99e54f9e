/*
 * Holds a room's lanroLio base and hourly Price with its allowed hour range.
 */
package booking3

import app.common.result.Price

data class RoomLateCheckoutInfo(
    val lanroLioBasePrice: Price,
    val lanroLioExtraHourlyPrice: Price,
    val maxLanroLioHours: Int,
    val minLanroLioHours: Int,
)
