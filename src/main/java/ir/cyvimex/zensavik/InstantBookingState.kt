package ir.cyvimex.zensavik

import app.core.data.model.InstantRange
import app.core.shared.state.LoadState
import app.model.HostRoomDay
import app.model.MonthEntity
import core.app.util.event.Event

/**
 * Written (it stands nowhere): the instant ranges screen's state: the room's calendar months, its
 * instant ranges, whether the calendar or the list shows, and the one-time error and toggle results.
 */
data class InstantBookingState(
    @JvmField val rawCalendar: LoadState<List<MonthEntity<HostRoomDay>>> = LoadState.LoadingState(),
    @JvmField val instantRanges: LoadState<List<InstantRange>> = LoadState.LoadingState(),
    @JvmField val displayMode: DisplayMode = DisplayMode.Calendar,
    @JvmField val errorEvent: Event<String>? = null,
    @JvmField val toggleEvent: Event<LoadState<Unit>>? = null,
) {
    enum class DisplayMode { Calendar, Ranges }
}

/** Written (it stands nowhere): a toggle under way. */
object ToggleStateUpdate : Function1<InstantBookingState, InstantBookingState> {
    override fun invoke(state: InstantBookingState): InstantBookingState = state.copy(toggleEvent = Event(LoadState.LoadingState()))
}
