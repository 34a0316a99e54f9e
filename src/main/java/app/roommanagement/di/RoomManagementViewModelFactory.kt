/*
 * Creates the room management ViewModel from a RoomManagementSavedArg taken, in order, from the
 * fragment's restored saved state, from RoomManagementFragment nav args with no selection, or else
 * throws. SavedStateHolder registers the saving side under the same key.
 */
package app.roommanagement.di

import androidx.core.os.BundleCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.calendar2.RoomManagementSavedArg
import ir.cyvimex.roommanagement.RoomManagementFragment
import ir.cyvimex.roommanagement.RoomManagementViewModel

class RoomManagementViewModelFactory(
    private val factory: RoomManagementViewModel.Factory,
    private val savedStateHolder: SavedStateHolder
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val fragment = savedStateHolder.fragment
        // The registry hands back the restored bundle once and returns null on a fresh start, so a
        // later create call falls back to nav args.
        val savedData = fragment.savedStateRegistry.consumeRestoredStateForKey("roomManagementSavedData")
            ?.let {
                BundleCompat.getParcelable(
                    it,
                    "stateModel",
                    RoomManagementSavedArg::class.java
                )
            }
            ?: (fragment as? RoomManagementFragment)?.let{
                RoomManagementSavedArg(
                    navArg = it.navArgs,
                    selection = null
                )
            }
            ?: throw UnsupportedOperationException("Didn't implement saving state of $fragment")
        return factory.create(savedData) as T
    }
}
