/*
 * Forwards a submitted string to the view model as an UpdateRoomDescription event.
 */
package roomname

class OnNameSubmitted(
    private val state: RoomNameViewModel
) : (String) -> Unit {
    override fun invoke(name: String) {
        state.onEvent(RoomDetailAction.UpdateRoomDescription(name))
    }
}
