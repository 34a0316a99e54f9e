/*
 * A suspend block that wraps the stored value in MonthDayIndices and emits it to the view model as
 * a ChangeSelectedDay event.
 */
package ir.cyvimex.lanberel

import calendar.MonthDayIndices
import kotlinx.coroutines.CoroutineScope

class DateSelectEmitter(
    private val fragment: HostingCalendarFragment,
    @JvmField val date: Long
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.events.emit(CalendarEvent.ChangeSelectedDay(
            MonthDayIndices(date)
        ))
    }
}
