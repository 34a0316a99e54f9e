/*
 * Handles a date click by launching a DateClickEmitter in the given scope, so the caller returns
 * at once while the BlockRoom event is emitted.
 */
package ir.cyvimex.lanberel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DateClickHandler(
    private val scope: CoroutineScope,
    private val fragment: HostingCalendarFragment
) : (Long) -> Unit {
    override fun invoke(date: Long) {
        val emitter = DateClickEmitter(
            fragment,
            date
        )
        // Each click starts its own coroutine, so rapid clicks may emit several events.
        scope.launch(
            block = emitter
        )
    }
}
