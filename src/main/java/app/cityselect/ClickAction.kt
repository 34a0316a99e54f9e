package app.cityselect

import app.filters.FilterItem
import app.model.RoomEntity2

internal class ClickAction(
    private val callback: (Any) -> Unit,
    private val data: Any,
    private val kind: Int
) : () -> Unit {
    // kind 0 passes the whole item, any other kind passes the entity's id
    override fun invoke() {
        when (kind) {
            // data must suit kind, a FilterItem for 0 and a RoomEntity2 otherwise, or the cast
            // throws.
            0 -> callback(data as FilterItem)
            else -> callback((data as RoomEntity2).id)
        }
    }
}
