/*
 * Suspends until the list has jumped, without animation, to the flat item index that flatIndexOf
 * finds for selectedDate across all months, so it must run in a coroutine.
 */
package app.calendar

import app.model.HostingDayStatusEntity as HostingDayStatus
import app.model.MonthEntity
import androidx.compose.foundation.lazy.LazyListState as B_2

suspend fun ScrollToDateEffect(
    listState: B_2,
    selectedDate: Long,
    months: List<MonthEntity<HostingDayStatus>>
) {

    val positionIndex = CalendarComposables2.flatIndexOf(
        selectedDate,
        months
    )

    listState.scrollToItem(positionIndex)

}
