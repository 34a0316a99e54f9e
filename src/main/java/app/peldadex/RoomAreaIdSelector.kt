/*
 * Function object that returns the id of a given room area.
 */
package app.peldadex

import room.model.RoomArea

object RoomAreaIdSelector : (RoomArea) -> Long {
    override fun invoke(area: RoomArea): Long {
        return area.id
    }
}
