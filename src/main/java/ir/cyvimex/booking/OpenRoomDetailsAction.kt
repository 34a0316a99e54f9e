package ir.cyvimex.booking

import app.deeplink.CommentDirection
import navhost.findNavigator
import navigation2.NavigationHelper

class OpenRoomDetailsAction(
    private val fragment: BookingFlowFragment
) : () -> Unit {
    override fun invoke() {
        // Needs both the room id and the booking id. If either is null, the action does nothing.
        val roomId = fragment.viewModel.state.value.roomId.takeIf { it != null } ?: return
        val bookingId = fragment.viewModel.state.value.bookingId.takeIf { it != null } ?: return
        NavigationHelper.navigateToUri(
            fragment.findNavigator(),
            CommentDirection(
                CommentDirection.CommentTarget.AddComment(roomId, bookingId)
            ).toUri(fragment.requireContext())
        )
    }
}
