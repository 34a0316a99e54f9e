/*
 * Callback that forwards a picked room id to the view model as the focused room.
 */
package app.search.ui

internal class OnRoomSelected(private val viewModel: SearchRoomsViewModel) : (Long) -> Unit {
    override fun invoke(roomId: Long) {
        viewModel.onEvent(SearchEvent.SetFocusedRoomId(roomId))
    }
}
