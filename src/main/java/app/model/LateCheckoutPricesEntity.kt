/*
 * Holds a room's lanroLio base price, extra hourly price and maximum extra hours, all nullable.
 */
package app.model

import app.common.result.UInt

data class LateCheckoutPricesEntity(
    val roomId: Long?,
    val lanroLioBasePrice : UInt?,
    val lanroLioExtraHourlyPrice : UInt?,
    val lanroLioMaxExtraHours: Int?
)
