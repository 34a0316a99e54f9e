/*
 * A suspend block that emits an UnblockRoom event with the stored date into the view model's
 * events stream.
 */
package ir.cyvimex.lanberel

import kotlinx.coroutines.CoroutineScope

class DateLongPressEmitter(
    private val fragment: HostingCalendarFragment,
    @JvmField val date: Long
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.events.emit(CalendarEvent.UnblockRoom(
            date
        ))
    }
}
