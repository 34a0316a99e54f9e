/*
 * Assigns one price to every date in a set of days.
 */
package app.model

import java.util.Date

data class DailyRoomPriceEntity(
    val price: Double,
    val days: Set<Date>
)
