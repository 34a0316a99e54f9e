package ir.cyvimex.roommanagement

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController

/**
 * PricingSection's change-default-pricing row: opens the room's default pricing screen
 * (DefaultPricingFragment, whose arguments carry the room id). The row is always enabled.
 */
class PricingOpenAction(
    private val fragment: RoomManagementFragment
) : () -> Unit {
    override fun invoke() {
        val roomId = fragment.viewModel.state.value.roomId
        fragment.findNavController().navigate(R.id.action_roomManagement_to_defaultPricingFragment, bundleOf("roomId" to roomId))
    }
}
