package roommedia

import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.navigation.NavDirections
import app.common.result.AppError
import app.common.result.ConsumableEvent
import core.Resource
import hostroom.HostRoomInfoDetails.InfoItem
import hostroom.HostRoomInfoDetails.InfoItem.NewMediaItem
import ir.cyvimex.app.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import registration.ConfirmedRoom

/** Written (it stands nowhere): a group of image kinds (bedroom, kitchen, ...) by id and name. */
data class ImageGroup(val name: String, val items: List<Item>) {
    data class Item(val id: Long, val name: String)
}

/**
 * Written (it stands nowhere): the media step of the room registration (`bradador/v3`): the room's
 * images in order (the first is the cover), picked on the device, moved, removed or replaced;
 * [onSaveClick] completes the step. The registration's repository has no media upload, so the
 * picked images stay on the device.
 */
data class MediaState(
    val images: Resource<List<InfoItem>> = Resource.Success(emptyList()),
    val imageGroups: Resource<List<ImageGroup>> = Resource.Success(emptyList()),
    val isUploading: Boolean = false,
    val isSaving: Boolean = false,
    val showMessage: Boolean = false,
    val errorEvent: ConsumableEvent<AppError>? = null,
    val nextStepEvent: ConsumableEvent<ConfirmedRoom>? = null,
    val openImageEvent: ConsumableEvent<Int>? = null,
)

class MediaViewModel : ViewModel() {
    val state = MutableStateFlow(MediaState())

    suspend fun uploadImages(uris: List<Uri>?) = state.update { state ->
        val images = state.images.dataOrNull().orEmpty() + uris.orEmpty().map { NewMediaItem(it) }
        state.copy(images = Resource.Success(images), isUploading = false, showMessage = state.showMessage || !uris.isNullOrEmpty())
    }

    fun retry() = state.update { it.copy(images = Resource.Success(it.images.dataOrNull().orEmpty())) }

    fun setCover(position: Int) = state.update { it.copy(images = it.images.map(MoveImage(0, position)), showMessage = true) }

    fun editImage(position: Int) = state.update { it.copy(openImageEvent = ConsumableEvent(position)) }

    fun removeImage(position: Int) = state.update { state ->
        state.copy(images = state.images.map { images -> images.filterIndexed { index, _ -> index != position } }, showMessage = true)
    }

    fun onSaveClick() = state.update { it.copy(nextStepEvent = ConsumableEvent(ConfirmedRoom(null))) }
}

/** Moves the image at [fromPosition] to [toPosition]. */
class MoveImage(private val toPosition: Int, private val fromPosition: Int) : (List<InfoItem>) -> List<InfoItem> {
    override fun invoke(images: List<InfoItem>): List<InfoItem> {
        if (fromPosition !in images.indices || toPosition !in images.indices) return images
        return images.toMutableList().apply { add(toPosition, removeAt(fromPosition)) }
    }
}

/** The data of a loaded [Resource] transformed; other states as they are. */
fun <T, R> Resource<T>.map(transform: (T) -> R): Resource<R> = when (this) {
    is Resource.Success -> Resource.Success(transform(data))
    is Resource.Failure -> Resource.Failure(error)
    is Resource.Loading -> Resource.Loading()
    Resource.Idle -> Resource.Idle
}

/** Written: opens the media detail of the image at [mediaIndex]. */
data class ToImageDetails(val mediaIndex: Int) : NavDirections {
    override val actionId: Int get() = R.id.step_media_detail
    override val arguments: Bundle get() = Bundle().apply { putInt("mediaIndex", mediaIndex) }
}

/** Written: opens the video player (the media step's training video). */
class ToVideoPlayer : NavDirections {
    override val actionId: Int get() = R.id.step_video_player
    override val arguments: Bundle get() = Bundle()
}
