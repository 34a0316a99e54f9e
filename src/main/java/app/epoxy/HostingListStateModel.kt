/*
 * Holds one snapshot of the hosting list: paged bookings, the ids of accepts in progress, an
 * optional error event, and the active status, date-range and room filters.
 */
package app.epoxy

import app.common.result.ConsumableEvent
import app.common.result.PagedState
import app.common.result.ValueSpec
import app.model.BookingEntity
import app.model.BookingStatusFilter
import java.util.Date

data class HostingListState(
    val result: PagedState<BookingEntity>,
    val performingAccepts: Set<Long>,
    val error: ConsumableEvent<String>?,
    val filterType: BookingStatusFilter,
    val selectedDateRange: ValueSpec.Range<Date>?,
    val selectedRoomId: Long?,
) {
    companion object {
        /**
         * The starting PagedState is given BookingEntity::bookingId; no accepts are running, no
         * error is pending, and the filter is All with no date range or room.
         */
        @JvmField
        val DEFAULT_STATE =
            HostingListState(
                result = PagedState.InitialState(BookingEntity::bookingId),
                performingAccepts = emptySet(),
                error = null,
                filterType = BookingStatusFilter.All,
                selectedDateRange = null,
                selectedRoomId = null
            )
    }
}
