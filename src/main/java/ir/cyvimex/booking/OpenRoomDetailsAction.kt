/*
 * Navigates to the add-comment screen for the room id and booking id held in the current UI state.
 */
package ir.cyvimex.booking

import app.deeplink.CommentDirection
import androidx.navigation.fragment.findNavController
import navigation2.navigateToUri

class OpenRoomDetailsAction(
    private val fragment: BookingFlowFragment
) : () -> Unit {
    override fun invoke() {
        // Both ids must be non-null, so either one missing returns before any navigation. The
        // direction is turned into a URI with the fragment's context.
        val roomId = fragment.viewModel.uiState.value.roomId.takeIf { it != null } ?: return
        val bookingId = fragment.viewModel.uiState.value.bookingId.takeIf { it != null } ?: return
        fragment.findNavController().navigateToUri(
            CommentDirection(
                CommentDirection.CommentTarget.AddComment(roomId, bookingId)
            ).toUri(fragment.requireContext())
        )
    }
}
