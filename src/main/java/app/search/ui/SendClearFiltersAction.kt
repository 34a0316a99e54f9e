/*
 * Wraps a view model as a no-argument function that sends SetFocusedRoomId(null).
 */
package app.search.ui

class SendClearFiltersAction(val viewModel: SearchRoomsViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onEvent(SearchEvent.SetFocusedRoomId(null))
    }
}
