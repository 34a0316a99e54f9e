/*
 * Click callback that sends ToggleRoomFave with the captured room's id to the view model.
 */
package app.search.ui

import app.filter.Room2

class RoomClickHandler(
    private val owner: SearchRoomsViewModel,
    private val room: Room2,
) : () -> Unit {
    override fun invoke() {
        owner.onEvent(SearchEvent.ToggleRoomFave(roomId = room.roomId))
    }
}
