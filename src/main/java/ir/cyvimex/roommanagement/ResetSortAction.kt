/*
 * Callback that replaces requestsOption with RequestsOrder(0), whatever filter or order it held;
 * the other state fields stay as they are.
 */
package ir.cyvimex.roommanagement

import requests.RequestsOrder

class ResetSortAction(
    private val viewModel: RoomManagementViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.state.value =
            viewModel.state.value.copy(
                requestsOption = RequestsOrder(0)
            )
    }
}
