/*
 * Click action that navigates up one level in the fragment's navigation graph.
 */
package ir.cyvimex.roommanagement

import androidx.navigation.fragment.findNavController

internal class NavigateBackAction(private val fragment: RoomManagementFragment) : () -> Unit {
    override fun invoke() {
        fragment.findNavController().navigateUp()
    }
}
