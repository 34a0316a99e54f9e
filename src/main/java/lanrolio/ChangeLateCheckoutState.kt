/*
 * Pairs the month calendar load result with the current day selection for the late-checkout
 * screen.
 */
package lanrolio

import app.common.result.Result2
import app.calendar.selection.CalendarSelection
import app.model.MonthEntity
import app.model.HostRoomDay

data class ChangeLateCheckoutState(
    val calendar: Result2<List<MonthEntity<HostRoomDay>>>,
    val selection: CalendarSelection,
)
