/*
 * Passes the focused room's id to the callback, and throws if findFocusedRoom returns null.
 */
package app.search.ui

private class SelectRoomIdAction(
    val onRoomIdSelected: (Long?) -> Unit, val state: SearchState
) : () -> Unit {
    override fun invoke() {
        onRoomIdSelected(state.findFocusedRoom()!!.roomId)
    }
}
