/*
 * Callback that sends a ToggleRoomFave event for the room currently focused in the search state.
 */
package app.search.ui

internal class OnRoomDetailClick(private val viewModel: SearchRoomsViewModel, private val roomState: SearchState) : () -> Unit {
    override fun invoke() {
        // checkNotNull throws IllegalStateException when no room is focused.
        viewModel.onEvent(SearchEvent.ToggleRoomFave(checkNotNull(roomState.findFocusedRoom()).roomId))
    }
}
