/*
 * Renders the single message held in the availability state. It chooses a notice composable by the
 * message's subtype and wires that notice's dismissal to the matching view-model function. A null
 * message renders nothing.
 */
package ir.cyvimex.roommanagement

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import messages.showItemsNotice
import messages.showDatesNotice
import messages.showStatusNotice
import messages.showSlotsNotice
import messages.showRestrictionNotice
import messages.showStopNotice
import messages.showScheduleNotice
import messages.showMessage

internal class RoomManagementMessageContent(
    private val roomFragment: RoomManagementFragment,
) {

    /**
     * Action errors go to showMessage with isError true. LastSecondMessage passes message.message,
     * and the other notices pass message.dto.
     */
    @Composable
    operator fun invoke(
        message: AvailabilityState.UiMessage?
    ) {
        // The view model is the remember key, so each dismiss reference is created once per
        // view-model instance and keeps the same identity across recompositions.
        val viewModel = roomFragment.viewModel

        // Notices are paired by subtype, not by similar names. For example, PricingMessage goes to
        // showStopNotice and LateCheckoutStatusChangeMessage goes to showRestrictionNotice, so
        // check the pairing before changing a branch.
        when (message) {
            // With no message, no notice is shown.
            null -> Unit
            is AvailabilityState.UiMessage.ActionErrorMessage -> showMessage(
                message = message.message,
                isError = true,
                dismissMessage = remember(viewModel) { viewModel::dismissActionError }
            )

            is AvailabilityState.UiMessage.AvailabilityMessage -> showItemsNotice(
                message = message.dto,
                dismissMessage = remember(viewModel) { viewModel::dismissAvailabilityMessage }
            )

            is AvailabilityState.UiMessage.DiscountingMessage -> showDatesNotice(
                message = message.dto,
                dismissMessage = remember(viewModel) { viewModel::dismissDiscountingMessage }
            )

            is AvailabilityState.UiMessage.InstantBookingMessage -> showStatusNotice(
                message = message.dto,
                dismissMessage = remember(viewModel) { viewModel::dismissInstantBookingMessage }
            )

            is AvailabilityState.UiMessage.LastSecondMessage -> showSlotsNotice(
                message = message.message,
                dismissMessage = remember(viewModel) { viewModel::dismissLastSecondMessage }
            )

            is AvailabilityState.UiMessage.PricingMessage -> showStopNotice(
                message = message.dto,
                dismissMessage = remember(viewModel) { viewModel::dismissPricingMessage }
            )

            is AvailabilityState.UiMessage.RestrictionMessage -> showScheduleNotice(
                message = message.dto,
                dismissMessage = remember(viewModel) { viewModel::dismissRestrictionMessage }
            )

            is AvailabilityState.UiMessage.LateCheckoutStatusChangeMessage -> showRestrictionNotice(
                message = message.dto,
                dismissMessage = remember(viewModel) { viewModel::dismissLateCheckoutStatusChangeMessage }
            )
        }
    }
}
