/*
 * Opens the room comment deep link. The roomId argument in the link string resource is replaced
 * with the current room id from uiState, and the result is parsed as a Uri and handed to the nav
 * controller.
 */
package ir.cyvimex.roommanagement

import android.net.Uri
import androidx.navigation.fragment.findNavController
import navigation2.navigateToUri
import navigation2.replaceUrlArg

internal class OpenRoomUriAction(
  private val fragment: RoomManagementFragment,
) : () -> Unit {
  override fun invoke() {
    val roomId = fragment.viewModel.uiState.value.roomId
    fragment.findNavController().navigateToUri(
      Uri.parse(
        replaceUrlArg(
          fragment.requireContext().getString(R.string.deeplink_roomComment),
          "roomId",
          "$roomId"
        )
      )
    )
  }
}
