/*
 * Immutable snapshot of the hosting calendar screen: loaded months, the selected cell, that day's
 * events and note, blocking info per key, and one-shot error and availability-change events.
 * selectedDate resolves the selected cell to its date.
 */
package app.calendar

import app.common.result.ConsumableEvent
import app.common.result.Result2
import app.model.EmptySerializable as AvailabilityChange
import app.model.HostRoomDay as FormViewModel
import app.model.HostingEventEntity as HostingEvent
import app.model.MonthEntity
import app.model.HostRoomDay as RoomDetailV2State
import java.util.Date

data class HostingCalendarState(
    val months: Result2<List<MonthEntity<RoomDetailV2State>>>,
    val selectedIndex: CellPosition?,
    val selectedDayEvents: Result2<List<HostingEvent>>,
    val selectedDayNote: Result2<String>,
    val selectedDayPatchBlockingInfo: Map<Long, FormViewModel.BlockedType>,
    val error: ConsumableEvent<String>?,
    val availabilityHasChanged: ConsumableEvent<AvailabilityChange>?,
) {

    val selectedDate: Date?
        get() {
            // A null at any step gives a null date: no selection, no list from months, or a month
            // or day index out of range.
            selectedIndex ?: return null
            return months
                .getOrNull()
                ?.getOrNull(index = selectedIndex.monthIndex)
                ?.days
                ?.getOrNull(index = selectedIndex.dayIndex)
                ?.date
        }
}
