/*
 * Carries two date sets, blocked and unblocked, each holding no duplicates.
 */
package app.model

import java.util.Date

data class DailyRoomAvailabilityEntity(
    val blockedDates: Set<Date>,
    val unblockedDates: Set<Date>
)
