package app.calendar

import app.model.DailyRoomAvailabilityEntity
import app.model.HostRoomDay as FormViewModel
import app.model.HostingEventEntity as HostingEvent
import java.util.Date

/**
 * Updates the block type of the events of the given room: a date among the blocked dates
 * marks them as manually blocked, a date among the unblocked dates as not blocked.
 * */
class MarkBlockedDays(
    private val calendarId: Long,
    private val blocks: DailyRoomAvailabilityEntity,
    private val date: Date,
) : (List<HostingEvent>) -> List<HostingEvent> {
    override fun invoke(list: List<HostingEvent>): List<HostingEvent> {
        return list.map {
            // Events of other rooms pass through untouched; the list keeps its order and length.
            if (it.roomId != calendarId) return@map it
            // Blocked dates are checked first, so a date listed in both sets ends up Manual; a
            // date in neither keeps the event.
            when {
                date in blocks.blockedDates -> HostingEvent.withBlockedType(it,
                    blockedType = FormViewModel.BlockedType.Manual,
                )

                date in blocks.unblockedDates -> HostingEvent.withBlockedType(it,
                    blockedType = FormViewModel.BlockedType.NotBlocked,
                )

                else -> it
            }
        }
    }
}
