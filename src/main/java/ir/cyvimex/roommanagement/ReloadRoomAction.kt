package ir.cyvimex.roommanagement

import app.model.RoomRequest

/**
 * Click handler that hands the request to the view model's cancelUserRequest.
 */
internal fun ReloadRoomAction(
    fragment: RoomManagementFragment,
    request: RoomRequest,
): () -> Unit = {
    fragment.viewModel.cancelUserRequest(request)
}
