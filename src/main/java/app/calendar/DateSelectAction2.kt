/*
 * No-argument action that passes the given hosting event's roomId to onSelect when invoked.
 */
package app.calendar

import app.model.HostingEvent

class DateSelectAction2(
    private val onSelect: (Long) -> Unit,
    private val date: HostingEvent,
) : () -> Unit {
    override fun invoke() {
        onSelect(date.roomId)
    }
}
