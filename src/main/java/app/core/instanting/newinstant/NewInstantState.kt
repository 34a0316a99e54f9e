package app.core.instanting.newinstant

import app.core.data.model.InstantRange
import app.core.data.model.range.DayRange
import app.core.shared.event.ConsumableEvent
import app.core.shared.state.LoadState
import app.model.HostRoomDay
import app.model.MonthEntity

/**
 * Written (it stands nowhere): the new instant range screen's state: the room's instant ranges, its
 * calendar months, the picked days and the one-time event to show.
 */
data class NewInstantState(
    @JvmField val ranges: LoadState<List<InstantRange>> = LoadState.LoadingState(),
    @JvmField val details: CalendarDetails = CalendarDetails(),
    @JvmField val selection: DayRange = DayRange.NONE,
    @JvmField val event: ConsumableEvent<NewInstantEvent>? = null,
) {
    /** The room's calendar months, once loaded. */
    data class CalendarDetails(val items: List<MonthEntity<HostRoomDay>>? = null)
}

/** Written (it stands nowhere): what the screen is told once. */
sealed class NewInstantEvent {
    /** The range was saved as instant. */
    object Added : NewInstantEvent()

    class Error(val message: String) : NewInstantEvent()
}
