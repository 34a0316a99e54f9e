package ir.cyvimex.lastsecond.adjust

import app.common.core.state.LoadState
import app.common.result.TimeOfDay
import core.app.util.event.Event
import ir.cyvimex.data.model.LastSecondInfo

/**
 * Written (it stands nowhere): the adjust-last-second screen's state: the room's data, the last
 * submit's (or removal's) result to act on once, and the chosen hour and percent.
 */
data class AdjustLastSecondState(
    @JvmField val info: LoadState<LastSecondInfo>,
    @JvmField val submitEvent: Event<LoadState<*>>? = null,
    @JvmField val time: TimeOfDay? = null,
    @JvmField val discount: Int? = null,
)
