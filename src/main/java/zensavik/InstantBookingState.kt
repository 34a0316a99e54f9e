/*
 * Holds the calendar months, wrapped in Result2, and the current calendar selection as one
 * immutable screen state.
 */
package zensavik

import app.model.HostRoomDay
import app.model.MonthEntity
import app.calendar.selection.CalendarSelection
import app.common.result.Result2

internal data class InstantBookingState(

    val calendar: Result2<List<MonthEntity<HostRoomDay>>>,
    val selection: CalendarSelection

)
