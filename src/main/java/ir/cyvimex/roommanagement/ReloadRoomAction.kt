/*
 * Returns a click handler that asks the fragment's view model to cancel the given user request.
 */
package ir.cyvimex.roommanagement

import ir.cyvimex.remote.model.hostroom.requests.UserRequests

internal fun ReloadRoomAction(
    fragment: RoomManagementFragment,
    request: UserRequests.Item,
): () -> Unit = {
    fragment.viewModel.cancelUserRequest(request)
}
