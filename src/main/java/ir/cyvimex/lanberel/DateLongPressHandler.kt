/*
 * Handles a long press on a date by launching a DateLongPressEmitter in the given scope, so the
 * UnblockRoom event is emitted without blocking the caller.
 */
package ir.cyvimex.lanberel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DateLongPressHandler(
    private val scope: CoroutineScope,
    private val fragment: HostingCalendarFragment
) : (Long) -> Unit {
    override fun invoke(date: Long) {
        val emitter = DateLongPressEmitter(
            fragment,
            date
        )
        // Each long press starts a separate coroutine.
        scope.launch(
            block = emitter
        )
    }
}
