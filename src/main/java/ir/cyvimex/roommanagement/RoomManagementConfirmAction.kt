package ir.cyvimex.roommanagement

import app.model.RoomItem

class RoomManagementConfirmAction(
    private val fragment: RoomManagementFragment,
    private val item: RoomItem,
) : () -> Unit {

    /**
     * Does the same as RoomManagementSubmitAction: cancels the request for this item.
     */
    override fun invoke() {
        fragment.viewModel.cancelUserRequest(item)
    }

}
