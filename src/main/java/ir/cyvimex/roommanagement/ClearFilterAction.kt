/*
 * Callback that sets the view model's requestsOption to RequestsFilter(0) and copies every other
 * state field unchanged.
 */
package ir.cyvimex.roommanagement

import requests.RequestsFilter

class ClearFilterAction(
    private val viewModel: RoomManagementViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.state.value =
            viewModel.state.value.copy(
                requestsOption = RequestsFilter(0)
            )
    }
}
