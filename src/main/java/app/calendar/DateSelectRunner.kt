/*
 * Action that, when invoked, passes the HostingEventEntity's roomId to onSelect.
 */
package app.calendar

import app.model.HostingEventEntity as HostingEvent

class DateSelectRunner(
    private val onSelect: (Long) -> Unit,
    private val date: HostingEvent,
) : () -> Unit {
    override fun invoke() {
        onSelect(date.roomId)
    }
}
