/*
 * Callback that sets the last-second action of the selected days to Disabled, but only when the
 * calendar has a selection; otherwise it does nothing.
 */
package ir.cyvimex.roommanagement

import app.calendar.selection.CalendarSelection

internal class RoomManagementCheckAction(
  private val checker: CalendarSelection,
  private val fragment: RoomManagementFragment,
) : () -> Unit {
  override fun invoke() {
    if (checker.hasSelection()) fragment.viewModel.changeSelectedDaysLastSecond(RoomManagementViewModel.LastSecondAction.Disabled)
  }
}
