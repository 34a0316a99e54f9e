/*
 * Maps a room area to its id; the list wraps this into its key argument.
 */
package obsabex

import room.model.RoomArea

internal object ItemTextSelector : (RoomArea) -> Long {
    override fun invoke(item: RoomArea): Long = item.id
}
