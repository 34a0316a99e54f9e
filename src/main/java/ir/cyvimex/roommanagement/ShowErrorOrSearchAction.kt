/*
 * Callback that navigates by an action-only direction when no error string was given, and
 * otherwise passes the error to the view model to show.
 */
package ir.cyvimex.roommanagement

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import navigation2.navigateToDirection

internal class ShowErrorOrSearchAction(
  private val error: String?,
  private val fragment: RoomManagementFragment,
) : () -> Unit {
  override fun invoke() {
    if (error == null)
      fragment.findNavController().navigateToDirection(ActionOnlyNavDirections(2131297112))
    else
      fragment.viewModel.showError(error)
  }
}
