package app.bradador

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.citypicker.di2.RoomRegistrationModule
import app.domain.wrapper.RepositoryHolder
import app.seldedex.RoomDocumentsViewModel
import imagecropper.ImageHelper
import upload.dataSource.MediaRepository
import upload.dataSource.RemoteDataSource

/**
 * Builds the documents step's view model, each of its holders on a repository of its own from the
 * registration module, and its image reader on the application.
 */
class RoomDocumentsStepViewModelFactory(private val module: RoomRegistrationModule) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        RoomDocumentsViewModel(
            module.buildUseCase(),
            ImageHelper(module.component.getApplication()),
            RemoteDataSource(module.buildRemoteService()),
            MediaRepository(module.buildRemoteService()),
            RepositoryHolder(module.buildRemoteService()),
        ) as T
}
