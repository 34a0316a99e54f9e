/*
 * Suspends while the list jumps, unanimated, to the flat index that flatIndexOf computes for
 * initialDate over every month; it must be called from a coroutine.
 */
package app.calendar

import app.model.HostingDayStatusEntity as HostingDayStatus
import app.model.MonthEntity
import androidx.compose.foundation.lazy.LazyListState as B_2

suspend fun ScrollToInitialDateEffect(
    listState: B_2,
    initialDate: Long,
    months: List<MonthEntity<HostingDayStatus>>
) {
    val positionIndex = CalendarComposables2.flatIndexOf(
        initialDate,
        months
    )

    listState.scrollToItem(positionIndex)

}
