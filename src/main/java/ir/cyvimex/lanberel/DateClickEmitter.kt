/*
 * A suspend block that emits a BlockRoom event carrying the stored date into the view model's
 * events stream.
 */
package ir.cyvimex.lanberel

import kotlinx.coroutines.CoroutineScope

class DateClickEmitter(
    private val fragment: HostingCalendarFragment,
    @JvmField val date: Long
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.events.emit(CalendarEvent.BlockRoom(
            date
        ))
    }
}
