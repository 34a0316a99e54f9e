package app.bradador

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.citypicker.di2.RoomRegistrationComponent
import app.domain.wrapper.RepositoryHolder
import evrolor.CancellationRulesRepository
import evrolor.CancellationRulesViewModel

/**
 * Builds the cancellation-rules step's view model: the rules are read through one repository of
 * the registration component, the step is saved through another, as the other steps' factories do.
 */
class CancellationRulesViewModelFactory(private val dependencies: RoomRegistrationComponent) :
    ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        CancellationRulesViewModel(
            CancellationRulesRepository(dependencies.buildRemoteService()),
            RepositoryHolder(dependencies.buildRemoteService())
        ) as T
}
