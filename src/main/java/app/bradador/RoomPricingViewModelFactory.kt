/*
 * Supplies a RoomTypeViewModel to viewModel() calls, wiring its repository, API client and data
 * source from the RoomRegistrationComponent.
 */
package app.bradador

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.ApiClient
import app.citypicker.di2.RoomRegistrationComponent
import app.roomtype.select.RoomTypeViewModel
import datasource.RoomTypeDataSource
import ui.state.StateHolder

class RoomPricingViewModelFactory(private val dependencies: RoomRegistrationComponent) :
    ViewModelProvider.Factory {

    /**
     * modelClass is never read, so the caller must request RoomTypeViewModel, because the
     * unchecked cast is not checked here.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Always builds a RoomTypeViewModel. Each collaborator gets its own buildRemoteService()
        // call.
        @Suppress("UNCHECKED_CAST")
        return RoomTypeViewModel(
            repository = StateHolder(dependencies.buildRemoteService()),
            apiClient = ApiClient(dependencies.buildRemoteService()),
            roomTypeDataSource = RoomTypeDataSource(dependencies.buildRemoteService()),
        ) as T
    }

}
