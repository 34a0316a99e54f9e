/*
 * Opens the check-out list for the chosen day by building an InOutNavArg with the Out category
 * from the currently selected date and navigating to it.
 */
package ir.cyvimex.lanberel

import androidx.navigation.fragment.findNavController
import app.calendar.ToHostingInOut
import ir.cyvimex.lanberel.in_out_list.InOutNavArg
import ir.cyvimex.lanberel.in_out_list.InOutState
import java.util.Date
import navigation2.NavigationHelper

class OpenCheckOutListAction(
    private val fragment: HostingCalendarFragment
) : Function0<Unit> {
    override fun invoke() {
        // This is a snapshot of the state value taken when the action is invoked.
        val selectedDay: Date? =
            fragment.viewModel.stateStore.state.value.selectedDate
        // If no date is selected, no navigation happens; the action silently returns.
        if (selectedDay != null) {
            val arg = InOutNavArg(
                selectedDay,
                InOutState.InOutCategory.Out
            )
            val directions = ToHostingInOut(arg)
            val navController = fragment.findNavController()
            NavigationHelper.navigateToDirection(
                navController,
                directions
            )
        }
    }
}
