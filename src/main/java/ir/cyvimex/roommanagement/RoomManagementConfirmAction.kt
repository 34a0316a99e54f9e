/*
 * Click action bound to one request item; each call asks the fragment's view model to cancel that
 * user request.
 */
package ir.cyvimex.roommanagement

import ir.cyvimex.remote.model.hostroom.requests.UserRequests.Item as RoomItem

class RoomManagementConfirmAction(
    private val fragment: RoomManagementFragment,
    private val item: RoomItem,
) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.cancelUserRequest(item)
    }

}
