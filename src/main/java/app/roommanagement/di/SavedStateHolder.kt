/*
 * Registers a SavedStateBundleProvider for this holder's fragment under the key that
 * RoomManagementViewModelFactory reads back.
 */
package app.roommanagement.di

import androidx.fragment.app.Fragment

class SavedStateHolder(
    @JvmField val fragment: Fragment
) {

    init {
        fragment.savedStateRegistry
            .registerSavedStateProvider("roomManagementSavedData", SavedStateBundleProvider(this))
    }
}
