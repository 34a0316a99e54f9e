/*
 * Click action that hands its single request item to the fragment view model's cancelUserRequest,
 * the same as the confirm action.
 */
package ir.cyvimex.roommanagement

import ir.cyvimex.remote.model.hostroom.requests.UserRequests.Item as RoomItem

class RoomManagementSubmitAction(
    private val fragment: RoomManagementFragment,
    private val item: RoomItem,
) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.cancelUserRequest(item)
    }

}
