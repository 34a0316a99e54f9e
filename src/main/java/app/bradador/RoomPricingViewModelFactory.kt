package app.bradador

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.citypicker.di2.BradaDorComponent
import app.roomtype.select.RoomTypeViewModel
import app.citypicker.datasource.CityDataSource
import ui.state.StateHolder
import roomtype.RoomTypeRepository

class RoomPricingViewModelFactory(private val dependencies: BradaDorComponent) :
    ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Always builds a RoomTypeViewModel. Each collaborator gets its own buildRemoteService()
        // call. The state holder takes it by property assignment, not through a constructor.
        return RoomTypeViewModel(
            stateHolder = StateHolder().apply { remoteService = dependencies.buildRemoteService() },
            cityDataSource = CityDataSource(dependencies.buildRemoteService()),
            repoRoomType = RoomTypeRepository(dependencies.buildRemoteService())
        ) as T
    }

}
