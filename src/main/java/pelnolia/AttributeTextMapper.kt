/*
 * Maps a room area to its id as a reusable function object.
 */
package pelnolia

import room.model.RoomArea

object AttributeTextMapper : Function1<RoomArea, Long> {
    override fun invoke(p1: RoomArea): Long {
        return p1.id
    }
}
