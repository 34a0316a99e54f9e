/*
 * Pairs a set of dates with a nullable active entry that gives a percent and start time.
 */
package app.model

import app.common.result.TimeOfDay
import java.util.Date

data class LastSecondEntity(
    val days: Set<Date>,
    val activeEntry: ActiveLastSecond?,
) {
    data class ActiveLastSecond(
        val percent: Int,
        val startTime: TimeOfDay,
    )
}
