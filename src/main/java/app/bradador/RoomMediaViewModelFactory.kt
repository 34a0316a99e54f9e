package app.bradador

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.citypicker.di2.RoomRegistrationComponent
import app.domain.wrapper.RepositoryHolder
import holder2.ValueHolder
import holder2.RoomAreaSaveRepo
import session.SessionValueHolder
import obsabex.BathroomViewModel

class RoomMediaViewModelFactory(private val dependencies: RoomRegistrationComponent) :
    ViewModelProvider.Factory {

    /**
     * Always returns a BathroomViewModel, whatever modelClass asks for. Each of its four
     * holders and repos wraps a separate buildRemoteService() call.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return BathroomViewModel(
            stateHolder = RepositoryHolder(dependencies.buildRemoteService()),
            roomAreaSaveRepo = ValueHolder(dependencies.buildRemoteService()),
            fetchRoomTypeRepo = RoomAreaSaveRepo(dependencies.buildRemoteService()),
            profileHolder = SessionValueHolder(dependencies.buildRemoteService())
        ) as T
    }

}
