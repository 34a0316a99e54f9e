package ir.cyvimex.lanberel.in_out_list

import app.common.result.Result2
import app.model.HostingRoomInOutEntity

/**
 * Written (it stands nowhere): the in/out list's state, the day's arrivals and departures as the
 * API gives them and the tab that filters them.
 */
data class InOutState(
    val result: Result2<List<HostingRoomInOutEntity>>,
    val category: InOutCategory,
) {
    enum class InOutCategory { In, Out }
}
