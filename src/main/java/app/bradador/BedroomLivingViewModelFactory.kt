package app.bradador

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.citypicker.di2.RoomRegistrationComponent
import app.domain.wrapper.RepositoryHolder
import app.peldadex.BedroomLivingViewModel
import holder2.RoomAreaSaveRepo
import holder2.ServiceHolder
import holder2.ValueHolder

/**
 * Builds the bedroom and living-room step's view model, each of its holders on a repository of
 * its own from the registration component, as the other steps' factories do.
 */
class BedroomLivingViewModelFactory(private val dependencies: RoomRegistrationComponent) :
    ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        BedroomLivingViewModel(
            RepositoryHolder(dependencies.buildRemoteService()),
            RoomAreaSaveRepo(dependencies.buildRemoteService()),
            ValueHolder(dependencies.buildRemoteService()),
            ServiceHolder(dependencies.buildRemoteService())
        ) as T
}
