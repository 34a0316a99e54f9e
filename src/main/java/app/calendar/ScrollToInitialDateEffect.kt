package app.calendar

import app.model.HostingDayStatus
import app.model.MonthEntity
import E.B_2

suspend fun ScrollToInitialDateEffect(
    listState: B_2,
    initialDate: Long,
    months: List<MonthEntity<HostingDayStatus>>
) {
    // Same lookup as ScrollToDateEffect, but keyed on initialDate instead of the selection.
    val positionIndex = CalendarComposables2.flatIndexOf(
        initialDate,
        months
    )

    listState.k(positionIndex)

}
