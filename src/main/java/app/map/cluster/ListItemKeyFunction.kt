/*
 * Maps a list index to a null key after looking up the room there, so an out-of-range index still
 * throws.
 */
package app.map.cluster

import app.model.RoomEntity

class ListItemKeyFunction(
    private val nullOutput: NullOutputFunction,
    private val list: List<RoomEntity>,
) : (Int) -> Nothing? {
    override fun invoke(p1: Int): Nothing? = nullOutput(list[p1])
}
