/*
 * Builds a PoolAndParkingViewModel for any requested class. It uses four holders, each wrapping a
 * separate buildRemoteService call on the room-registration module, and returns the result through
 * an unchecked cast to T.
 */
package app.bradador

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.citypicker.di2.RoomRegistrationComponent
import app.citypicker.di2.RoomRegistrationModule
import app.domain.wrapper.RepositoryHolder
import holder2.RoomAreaSaveRepo
import holder2.ValueHolder
import pelnolia.PoolAndParkingViewModel
import ui.state.StateHolder

class RoomRegistrationViewModelFactory(
    private val appComponent: RoomRegistrationComponent,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A component that is not a RoomRegistrationModule makes this cast throw
        // ClassCastException.
        val component = appComponent as RoomRegistrationModule
        // Each holder gets its own buildRemoteService call rather than one shared result.
        val repositoryHolder = RepositoryHolder(component.buildRemoteService())
        val valueHolder = ValueHolder(component.buildRemoteService())
        val roomAreaSaveRepo = RoomAreaSaveRepo(component.buildRemoteService())
        val stateHolder = StateHolder(component.buildRemoteService())

        return PoolAndParkingViewModel(
            repositoryHolder,
            valueHolder,
            roomAreaSaveRepo,
            stateHolder
        ) as T
    }
}
