/*
 * Text-change callback that forwards each new value to the view model as UpdateRoomName.
 */
package roomname

class NameChangedLambda(
    private val state: RoomNameViewModel
) : (String) -> Unit {
    override fun invoke(value: String) {
        state.onEvent(RoomDetailAction.UpdateRoomName((value)))
    }
}
