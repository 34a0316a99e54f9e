/*
 * Opens the comments screen for the current room. It builds a room-targeted comment deep link from
 * the room id in UI state and navigates to that URI.
 */
package ir.cyvimex.roommanagement

import androidx.navigation.fragment.findNavController
import app.deeplink.CommentDirection
import app.navigation2.navigateToUri

private class RoomRequestLauncher(
    private val fragment: RoomManagementFragment
) : () -> Unit {
    override fun invoke() {
        val roomId = fragment.viewModel.uiState.state.value.roomId
        val target = CommentDirection.Target.ByRoom(roomId)
        fragment.findNavController().navigateToUri(CommentDirection(target).buildUri(fragment.requireContext()))
    }
}
