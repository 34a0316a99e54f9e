/*
 * Returns a room area's id; FormViewModel uses it as lazy-list key.
 */
package app.peldadex

import room.model.RoomArea

internal object ItemIdSelector : (RoomArea) -> Long {
    override fun invoke(t: RoomArea): Long {
        return t.id
    }
}
