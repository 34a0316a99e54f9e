/*
 * Holds two Result2 lists, calendar months and rooms, plus a shared DEFAULT instance where both
 * are Result2.Empty.
 */
package app.epoxy

import app.common.result.Result2
import app.model.HostRoom
import app.model.MonthEntity

data class HostingListRawFilters(
    val calendarData: Result2<List<MonthEntity<*>>>,
    val rooms: Result2<List<HostRoom>>
) {
    companion object {
        @JvmField
        val DEFAULT =
            HostingListRawFilters(Result2.Empty, Result2.Empty)
    }
}
