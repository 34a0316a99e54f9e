package app.bradador

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.citypicker.di2.RoomRegistrationModule
import app.domain.wrapper.RepositoryHolder
import app.tutorial.ShowRoomTutorialUseCase
import imagecropper.ImageHelper
import room.media2.RoomMediaViewModel
import upload.dataSource.MediaRepository
import upload.dataSource.RemoteDataSource

/**
 * Builds the media step's view model, each of its holders on a repository of its own from the
 * registration module, and its image reader on the application.
 */
class RoomMediaStepViewModelFactory(private val module: RoomRegistrationModule) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        RoomMediaViewModel(
            ImageHelper(module.component.getApplication()),
            RemoteDataSource(module.buildRemoteService()),
            RepositoryHolder(module.buildRemoteService()),
            MediaRepository(module.buildRemoteService()),
            RepositoryHolder(module.buildRemoteService()),
            ShowRoomTutorialUseCase(module.buildRemoteService()),
        ) as T
}
