/*
 * Assembles a RoomMediaViewModel from an image helper built on the application and from five other
 * helpers. Each of those helpers gets the result of its own buildRemoteService call on the
 * room-registration module. The requested class is ignored.
 */
package app.bradador

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.citypicker.di2.RoomRegistrationComponent
import app.citypicker.di2.RoomRegistrationModule
import app.domain.wrapper.RepositoryHolder
import app.holder2.ValueHolder
import app.motion.ScaleAnimation
import imagecropper.ImageHelper
import mediadeletion.RoomMediaDeleter
import mediaupload.RoomMediaUploadApi
import room.media2.RoomMediaViewModel
import util.ObjectUtils

class RoomDocumentsViewModelFactory(
    private val appComponent: RoomRegistrationComponent,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Throws ClassCastException when the injected component is not a RoomRegistrationModule.
        val component = appComponent as RoomRegistrationModule
        // The application passes through ObjectUtils.checkNotNull, via also, before it reaches
        // ImageHelper.
        val imageHelper =
            ImageHelper(component.component.getApplication().also { ObjectUtils.checkNotNull(it) })
        // buildRemoteService is called once per helper, so each helper holds whatever instance its
        // own call returns.
        val mediaApi = RoomMediaUploadApi(component.buildRemoteService())
        val validator = ScaleAnimation(component.buildRemoteService())
        val deleter = RoomMediaDeleter(component.buildRemoteService())
        val mediaFetcher = RepositoryHolder(component.buildRemoteService())
        val roomInfoFetcher = ValueHolder(component.buildRemoteService())

        return RoomMediaViewModel(
            imageHelper,
            mediaApi,
            validator,
            deleter,
            mediaFetcher,
            roomInfoFetcher,
        ) as T
    }
}
