package app.booking.factor

import app.common.result.Result2
import app.model.RoomEntity

/**
 * The factor screen's state: the booking's factor as it loads ([detail]) and the ids of the
 * transactions whose details are open ([expandedItems]).
 */
data class FactorState(
    val detail: Result2<RoomEntity>,
    val expandedItems: List<Long>,
)
