/*
 * Navigates from the fragment to the picker destination using an action-only direction that
 * carries no arguments, going through NavigationHelper.
 */
package ir.cyvimex.lanberel

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import ir.cyvimex.app.R
import navigation2.NavigationHelper

class ShowPickerFunction(
    private val fragment: HostingCalendarFragment
) : Function0<Unit> {
    override fun invoke() {
        // findNavController throws if the fragment is not hosted in a navigation host.
        val navController = fragment.findNavController()
        val directions = ActionOnlyNavDirections(R.id.showPicker)
        NavigationHelper.navigateToDirection(
            navController,
            directions
        )
    }
}
