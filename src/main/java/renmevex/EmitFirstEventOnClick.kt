/*
 * Click handler that sends the Reset action to the facilities view model.
 */
package renmevex

import renmevex.RoomDetailAction.Reset

class EmitFirstEventOnClick(
    private val viewModel: HouseholdFacilitiesViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.onEvent(Reset)
    }

}
